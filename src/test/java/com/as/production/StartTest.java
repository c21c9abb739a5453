package com.as.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppContext;

import java.nio.file.Paths;
import java.sql.Date;

import javax.swing.JOptionPane;

import org.junit.Test;

/** The start: the controller connects to the stand-in and answers its look-ups from the data file. */
public class StartTest {

    @Test
    public void lookUpsAnswerFromTheServersDataAndALostServerIsReported() throws Exception {
        // StandIn.start connects only on its first call in a JVM, so this file's data is used only
        // because the class runs in a JVM of its own.
        com.as.stub.StubServer server = StandIn.start(Paths.get("src/test/resources/lookup-test.json"));
        ProductionController controller = ProductionController.getInstance();

        assertEquals("Weaving", controller.getDepartment(7).getName());
        assertEquals(8, controller.findDepartment("Finishing").getId());
        assertEquals("Kamal Nath", controller.getWorker(80).getName());
        assertEquals(70, controller.findJobWorker("Asha Devi").getId());
        assertEquals(1, controller.getJobWorkers(7).size());
        assertEquals("Linen Yarn", controller.getItem(5).getName());
        assertEquals(2, controller.getDecimalPlaces(5));
        assertEquals(55, controller.findAccount("Production Wages Account").getAccountId());
        assertTrue(controller.getDepartmentNames().contains("Weaving"));
        assertEquals(Date.valueOf("2025-04-01"), AppContext.getInstance().getFinancialYear().getFromDate());

        // answerDialog polls for up to ten seconds for a showing option pane, answers it with OK
        // and returns its message text.
        server.stop();
        assertTrue(StandIn.answerDialog(JOptionPane.OK_OPTION).contains("connection to the server was lost"));
    }
}
