package com.as.production;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.ReportView;
import com.as.common.LotSaleRecord;
import com.as.common.messages.BusinessPartner;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.LookupData;
import com.as.common.messages.ReportRequest;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** A first-commit report model fed through the DataTablePanel: rows in, cells and totals out. */
public class ReportTableTest {

    @Test
    public void lotSoldRowsGiveCellsAndTotals() throws Exception {
        LookupData data = new LookupData();
        BusinessPartner account = new BusinessPartner();
        account.setAccountId(5);
        account.setName("Acme Traders");
        data.setAccounts(new Vector<>(List.of(account)));
        ItemRecord item = new ItemRecord();
        item.setId(9);
        item.setName("Cotton Yarn");
        data.setItems(new Vector<>(List.of(item)));
        ProductionController.getInstance().load(data);

        ReportRequest reply = new ReportRequest();
        reply.setReportType("LOT_SOLD");
        reply.setFromDate(Date.valueOf("2026-04-01"));
        reply.setToDate(Date.valueOf("2027-03-31"));
        reply.setRecords(new Vector<>(List.of(sale("L-1", "40", "60"), sale("L-2", "10", "15.5"))));

        DataTablePanel[] table = new DataTablePanel[1];
        SwingUtilities.invokeAndWait(() -> {
            ReportView view = new ReportView();
            new LotSoldReport(ProductionController.getInstance(), view);
            view.getModel().onMessage(reply);
            table[0] = view.getTable();
        });

        JTable rows = table[0].getJTable();
        assertEquals(2, rows.getRowCount());
        assertEquals("Acme Traders", rows.getValueAt(0, 5));
        assertEquals(new BigDecimal("100.00"), rows.getValueAt(0, 10));
        assertEquals(new BigDecimal("40.00"), rows.getValueAt(0, 11));

        JTable totals = StandIn.totals(rows);
        assertEquals("2", String.valueOf(totals.getValueAt(0, 0)));
        assertEquals("50.00", totals.getValueAt(0, 8));
        assertEquals("75.50", totals.getValueAt(0, 9));
        assertEquals("125.50", totals.getValueAt(0, 10));
        assertEquals("", totals.getValueAt(0, 11));
    }

    private static LotSaleRecord sale(String lotName, String balance, String sold) {
        LotSaleRecord sale = new LotSaleRecord();
        sale.setLotName(lotName);
        sale.setAccountId(5);
        sale.setItemId(9);
        sale.setUsedPercentage(new BigDecimal("35.5"));
        sale.setLotBalance(new BigDecimal(balance));
        sale.setSoldQty(new BigDecimal(sold));
        return sale;
    }
}
