package com.as.productionprint;

import com.as.common.JobCardRow;
import com.as.common.messages.JobCardMessage;
import com.as.production.ProductionController;

import java.util.Vector;

/**
 * Prints a job card: the lot it belongs to, then each job with its worker, batch and quantity.
 */
public final class JobCardPrinter {

    /**
     * @param jobCard the loaded job card, for the lot, order and art number
     * @param rows the job card's rows, JobCardRow, one per job and issue
     */
    public void print(JobCardMessage jobCard, Vector rows) {
        ProductionController controller = ProductionController.getInstance();
        PrintLayout layout = new PrintLayout("Job Card of Lot " + PrintLayout.text(jobCard.getLotNo()) + " "
                + PrintLayout.text(jobCard.getLotName()),
                new String[]{"S.No", "Job Name", "Worker", "Batch", "Qty", "Remarks"},
                new int[]{5, 20, 16, 12, 8, 18},
                new boolean[]{true, false, false, false, true, false});
        layout.addInfo("Order No: " + PrintLayout.text(jobCard.getOldName()) + "    Art No: "
                + PrintLayout.text(jobCard.getArtNo()));
        // The rows must not be null. The serial is the row's position plus one, so it matches the
        // order of the rows given.
        for (int i = 0; i < rows.size(); i++) {
            JobCardRow row = (JobCardRow) rows.elementAt(i);
            // a row without a job is the issue to finished stock
            String job = row.getJobId() > 0
                    ? controller.getJob(row.getJobId()).getName() + " {" + PrintLayout.text(row.getFailMessage()) + "}"
                    : "Issued to Finished Stock";
            String worker = row.getWorkerId() > 0 ? controller.getWorker(row.getWorkerId()).getName() : "";
            // A batch is shown for a row with a worker, or for the issue to finished stock (job
            // 0). A job without a worker gets an empty batch cell.
            String batch = row.getWorkerId() > 0 || row.getJobId() == 0
                    ? PrintLayout.text(row.getBatchNo()) + " [" + PrintLayout.text(row.getBatchDate()) + "]" : "";
            // The party name and its trailing space are added only when there is a party name.
            String remarks = (row.getPartyName() == null ? "" : row.getPartyName() + " ")
                    + PrintLayout.text(row.getRemarks());
            layout.addRow(i + 1, job, worker, batch, row.getQuantity(), remarks);
        }
        layout.print();
    }
}
