/*
 * Prints a signature register of workers' wages for a date range, in one of two column sets chosen
 * by the print type. "Balance" prints each worker's account balance, negated. Any other type
 * prints gross wages, the disallowance as a positive figure, and their difference. Each branch
 * adds a bold total row matching its own columns. setPrintType must be called before print to take
 * effect.
 */
package com.as.productionprint;

import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.WageDetail;
import com.as.production.ProductionController;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * Prints the wages register for signatures: with print type "Wages" each worker's gross wages,
 * disallowance and balance; with "Balance" each worker's account balance.
 */
public final class WagesRegisterPrint {

    /**
     * Any value other than "Balance" selects the wages layout.
     */
    private String printType = "Wages";

    /**
     * The value must not be null, because print trims it.
     */
    public void setPrintType(String printType) {
        this.printType = printType;
    }

    /**
     * @param fromDate the register's first day
     * @param toDate the register's last day
     * @param rows the workers' lines, WageDetail
     */
    public void print(Date fromDate, Date toDate, Vector rows) {
        ProductionController controller = ProductionController.getInstance();
        // The match is case-sensitive after trimming: " Balance " selects the balance layout, but
        // "balance" does not.
        boolean balanceOnly = printType.trim().equals("Balance");
        PrintLayout layout;
        if (balanceOnly) {
            layout = new PrintLayout("Account Balance Register",
                    new String[]{"S.No", "Department", "Worker", "A/c Balance", "Signature"},
                    new int[]{5, 16, 20, 10, 16},
                    new boolean[]{true, false, false, true, false});
        } else {
            layout = new PrintLayout("Wages Register",
                    new String[]{"S.No", "Department", "Worker", "Gross Wages", "Disallow", "Balance", "Signature"},
                    new int[]{5, 14, 18, 12, 10, 10, 14},
                    new boolean[]{true, false, false, true, true, true, false});
        }
        // Null dates print as empty text.
        layout.addInfo("From " + PrintLayout.text(fromDate) + " to " + PrintLayout.text(toDate));
        BigDecimal totalGross = BigDecimal.ZERO;
        BigDecimal totalDisallow = BigDecimal.ZERO;
        BigDecimal totalBalance = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            WageDetail detail = (WageDetail) rows.elementAt(i);
            String department = detail.getDepartmentId() > 0
                    ? controller.getDepartment(detail.getDepartmentId()).getName() : "";
            if (balanceOnly) {
                // the account balance is kept as a credit, so it is shown negated
                BigDecimal balance = ValueFormatter.nullToZero(detail.getAccountBalance()).negate();
                totalBalance = totalBalance.add(balance);
                // No row is skipped, so the serial i + 1 matches the row's position in the list.
                layout.addRow(i + 1, department, detail.getWorkerName(), balance, "");
            } else {
                BigDecimal gross = ValueFormatter.nullToZero(detail.getGrossWages());
                // The disallowance counts as a deduction whatever its stored sign. Gross 5000 with
                // disallow -300 or 300 both give a balance of 4700.
                BigDecimal disallow = ValueFormatter.nullToZero(detail.getDisallow()).abs();
                BigDecimal balance = gross.subtract(disallow);
                totalGross = totalGross.add(gross);
                totalDisallow = totalDisallow.add(disallow);
                totalBalance = totalBalance.add(balance);
                layout.addRow(i + 1, department, detail.getWorkerName(), gross, disallow, balance, "");
            }
        }
        if (balanceOnly) {
            layout.addTotalRow("", "Total", "", totalBalance, "");
        } else {
            layout.addTotalRow("", "Total", "", totalGross, totalDisallow, totalBalance, "");
        }
        // With no printer, or on a printer failure, an error dialog is shown and the register is
        // not printed.
        layout.print();
    }
}
