/*
 * Builds and drives one report-parameter dialog for the production module. setReportType fits the
 * shared dialog's combos, labels, date choosers and checkbox to one report code.
 * onSelectionChanged and onDepartmentCleared refill the dependent combo as the user picks, and
 * generateReport turns the selections into a request that goes through ProductionController before
 * the dialog closes. Replies come in through onMessage, which stores lots, orders and wage-report
 * dates in fields that later calls read. One instance lives in a static field: it is created on
 * the first getInstance and dropped when the window closes or clearInstance runs, so setReportType
 * must be called before anything else reads reportCode.
 */
package com.as.production;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.UiUtils;
import com.as.client.asui.common.Validator;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public final class ReportDialogController implements com.as.interfaces.ReportDialogHandler {

	private final ProductionController controller;
	/**
	 * Shared controller; null means the next getInstance builds and shows a new dialog.
	 */
	static ReportDialogController instance = null;
	/**
	 * Set only by setReportType; generateReport and onSelectionChanged call trim() on it without a
	 * null check, so a report type must be set before the user can act.
	 */
	private String reportCode;
	/**
	 * Department picked in the CS or BM primary combo, 0 for "All" or "Store"; setReportType
	 * resets it to 0, and CS sends it as the filter id.
	 */
	private long lastDepartmentId;
	/**
	 * Private copy made by setWorkers; GEN_WAGES and WorkOrder_Delete cast every element to
	 * JobCardRow.
	 */
	private Vector workers;
	/**
	 * Sale orders from the latest ProductionReportMessage whose request type is not JWR or PV;
	 * Lot_Info finds the chosen order here by its display line.
	 */
	private Vector<com.as.common.SaleOrder> orders;
	/**
	 * Supplies the from date, to date and period copied into each generated wage voucher;
	 * showDialog or a JWR/PV reply sets it.
	 */
	private com.as.common.messages.ProductionReportMessage savedWagesMessage;
	/**
	 * Latest lot list received; Lot_Info matches lot labels against it and copies its reference
	 * into the order request.
	 */
	private com.as.common.messages.LotListMessage lotInfoResponse;
	/**
	 * One dialog reused for every report type; setReportType resets its fields before fitting it
	 * to the new code.
	 */
	private final com.as.client.asui.commonUI.ReportDialog putAwayDialog;
	private final com.as.client.asui.common.CommonServices commonS;
	/**
	 * Earliest date a GEN_WAGES voucher may carry, set through setFromDate.
	 */
	private Date fromDate;

	/**
	 * Lazily creates the controller on first use; creating it also builds and shows the dialog.
	 */
	public static ReportDialogController getInstance() {
		if (instance == null) {
			instance = new ReportDialogController(ProductionController.getInstance());
		}

		return instance;
	}

	private ReportDialogController(ProductionController controller) {
		new Validator();
		lastDepartmentId = 0;
		this.controller = controller;
		// The dialog is given this controller as its handler, so its events come back to the
		// methods below.
		putAwayDialog = controller.getDialogFactory().createReportDialog(
				this);

		commonS = com.as.client.asui.common.AppContext.getInstance().getCommonServices();

		// Places the dialog at the screen center for its current size before making it visible.
		centerAndShow();

		// a closed dialog drops the shared instance
		putAwayDialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// After a close, getInstance builds a fresh controller and dialog instead of
				// reusing this one.
				instance = null;
			}
		});
	}

	/**
	 * Picks a branch by the trimmed reportCode; each branch validates what it needs, builds a
	 * request, sends it and closes the dialog, while a failed check returns early and leaves the
	 * dialog open. An unmatched code does nothing.
	 */
	public void generateReport() {
		new Validator();

		// JRCR runs no validation: the department id comes from the registry by name, and the job
		// id is the id of the job found by name, or 0 for "All".
		if (reportCode.trim().equals("JRCR")) {
			com.as.common.messages.ReportRequestMessage msg = getDateRangeMsg();
			msg.setDepartmentId(com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentId(putAwayDialog.getPrimaryCombo().getSelectedText()));
			if (!putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {
				msg.setJobId(controller.findJob(putAwayDialog.getSecondaryCombo().getSelectedText()).getId());
			} else {
				msg.setJobId(0);
			}

			msg.setRequestType(reportCode);
			controller.send(msg);
			putAwayDialog.closeDialog();
		} else if (reportCode.trim().equals("ECR")) {
			// Both combos must pass validateSelection before anything is built; the second
			// argument is the field caption passed to the validator.
			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getPrimaryCombo(),
					"Issued To")) {
				return;
			}
			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getSecondaryCombo(), "Item")) {
				return;
			}
			com.as.common.messages.ReportRequestMessage msg = getDateRangeMsg();
			// Issued-to encoding: "All" sends -1, a name that matches an account sends that
			// account's party id, and "Store" sends 0; a name matching neither leaves issued-to
			// unset on the message.
			if (!putAwayDialog.getPrimaryCombo().getSelectedText().trim().equals("All")) {
				if (controller.findAccount(putAwayDialog.getPrimaryCombo().getSelectedText()) != null) {
					msg.setIssuedToId(controller.findAccount(putAwayDialog.getPrimaryCombo().getSelectedText())
							.getPartyId());
				} else if (putAwayDialog.getPrimaryCombo().getSelectedText().trim()
						.equals("Store")) {
					msg.setIssuedToId(0);
				}
			} else {
				msg.setIssuedToId(-1);
			}
			if (putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {
				msg.setFilterId(0);
			} else {
				msg.setFilterId(controller.getItem(putAwayDialog.getSecondaryCombo().getSelectedText().trim()).getId());
			}
			// With the checkbox ticked the request type becomes ERR, otherwise it stays ECR; the
			// option flag is sent either way, and this branch uses module FIN rather than PRD.
			if (putAwayDialog.getOptionCheckBox().isSelected()) {
				msg.setOptionSelected(putAwayDialog.getOptionCheckBox().isSelected());
				msg.setRequestType("ERR");
			} else {
				msg.setOptionSelected(putAwayDialog.getOptionCheckBox().isSelected());
				msg.setRequestType(reportCode);
			}
			msg.setModuleName("FIN");

			controller.send(msg);
			putAwayDialog.closeDialog();
		} else if (reportCode.trim().equals("BM")) {

			// The message is built before validation, so an early return simply drops it unsent.
			com.as.common.messages.ProductionReportMessage msg = getDefaultMsg();

			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getPrimaryCombo(),
					"Department Name")) {
				return;
			}
			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getSecondaryCombo(),
					"Lot Number")) {
				return;
			}
			msg.setDepartmentId(com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentId(putAwayDialog.getPrimaryCombo().getSelectedText()));
			if (!putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {
				// The lot id comes from the combo's selected item object, not from its text; "All"
				// sends 0.
				msg.setLotId(selectedIdOf(putAwayDialog.getSecondaryCombo()));
			} else {
				msg.setLotId(0);
			}
			
			msg.setModuleName("PRD");
			msg.setOptionSelected(putAwayDialog.getOptionCheckBox().isSelected());
			msg.setRequestType(reportCode);
			controller.send(msg);
			putAwayDialog.closeDialog();
		} else if (reportCode.trim().equals("WP")
				|| reportCode.trim().equals("TWR")
				|| reportCode.trim().equals("JWR")
				|| reportCode.trim().equals("PV")) {

			// WP, TWR, JWR and PV share one request shape: department by name, and a worker id
			// found by name, or 0 for "All".
			com.as.common.messages.ProductionReportMessage msg = getDefaultMsg();

			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getPrimaryCombo(),
					"Department Name")) {
				return;
			}
			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getSecondaryCombo(),
					"Worker Name")) {
				return;
			}
			msg.setDepartmentId(com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentId(putAwayDialog.getPrimaryCombo().getSelectedText()));
			if (!putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {
				msg.setWorkerId(controller.findJobWorker(putAwayDialog.getSecondaryCombo()
						.getSelectedText()).getId());
			} else {
				msg.setWorkerId(0);
			}
			msg.setModuleName("PRD");
			// Only these three read the checkbox; WP leaves the option flag at the message's
			// default.
			if (reportCode.trim().equals("JWR")
					|| reportCode.trim().equals("PV")
					|| reportCode.trim().equals("TWR")) {
				msg.setOptionSelected(putAwayDialog.getOptionCheckBox().isSelected());
			}
			msg.setRequestType(reportCode);
			controller.send(msg);
			putAwayDialog.closeDialog();

		} else if (reportCode.trim().equals("Disallow_Details")) {

			// Uses the same selections as the worker reports but always sends request type
			// TWRDetails_DISALLOW with the print flag set.
			com.as.common.messages.ProductionReportMessage msg = getDefaultMsg();

			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getPrimaryCombo(),
					"Department Name")) {
				return;
			}
			if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getSecondaryCombo(),
					"Worker Name")) {
				return;
			}
			msg.setDepartmentId(com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentId(putAwayDialog.getPrimaryCombo().getSelectedText()));
			if (!putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {
				msg.setWorkerId(controller.findJobWorker(putAwayDialog.getSecondaryCombo()
						.getSelectedText()).getId());
			} else {
				msg.setWorkerId(0);
			}
			msg.setPrintRequest(true);
			msg.setModuleName("PRD");
			msg.setRequestType("TWRDetails_DISALLOW");
			controller.send(msg);
			putAwayDialog.closeDialog();

		} else if (reportCode.trim().equals("CS")) {
			// A CS request needs at least one of department and lot narrowed; this check runs
			// before the regular selection validation.
			if (putAwayDialog.getPrimaryCombo().getSelectedText().equals("All")
					&& putAwayDialog.getSecondaryCombo().getSelectedText().equals("All")) {
				com.as.client.asui.common.Dialogs.showMessage(putAwayDialog,
						"department and lot cannot be same");
				return;
			} else {

				com.as.common.messages.ReportRequestMessage msg = getDateRangeMsg();
				if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getPrimaryCombo(),
						"Department Name")) {
					return;
				}
				if (!com.as.client.asui.common.Validator.validateSelection(putAwayDialog.getSecondaryCombo(),
						"Lot Number")) {
					return;
				}
				if (!putAwayDialog.getPrimaryCombo().getSelectedText().equals("All")) {
					// The department id comes from the last selection handled in
					// onSelectionChanged. It is 0 until a named department has been picked, and
					// 0 again for "Store".
					msg.setFilterId(lastDepartmentId);
				} else {
					// -1 asks for every department; 0, from "Store" or an unmatched name, is a
					// separate value.
					msg.setFilterId(-1);
				}
				if (!putAwayDialog.getSecondaryCombo().getSelectedText().trim().equals("All")) {

					msg.setLotId(selectedIdOf(putAwayDialog.getSecondaryCombo()));
				} else {
					msg.setLotId(0);
				}
				msg.setModuleName("PRD");
				msg.setRequestType(reportCode);
				controller.send(msg);
				putAwayDialog.closeDialog();
			}
		} else if (reportCode.trim().equals("Lot_Info")) {
			// Rebuilds each order's display line with formatOrderLine and compares it, trimmed, to
			// the chosen text; the first match gives the order id.
			String selectedItem = putAwayDialog.getSecondaryCombo().getSelectedText();
			long orderId = 0;

			if (orders != null && !orders.isEmpty()) {
				for (com.as.common.SaleOrder searchO : orders) {
					String orderInfo = formatOrderLine(searchO);
					if (orderInfo.trim().equals(selectedItem.trim())) {
						orderId = searchO.getId();
						break;
					}
				}
			}
			
			// No orders loaded, or no line matching, leaves orderId at 0 and shows this error
			// instead of sending.
			if (orderId <= 0) {
				com.as.client.asui.common.Dialogs.showError(
						putAwayDialog, "Order not Valid");
				return;
			}

			com.as.common.messages.DataRequestMessage msg = new com.as.common.messages.DataRequestMessage();
			// A LotListMessage must already have arrived through onMessage, since its reference is
			// read here without a null check.
			msg.setReference(lotInfoResponse.getReference());
			msg.setOrderId(orderId);
			msg.setRequestType("LOT_SALE_ORDER");
			controller.send(msg);
			putAwayDialog.closeDialog();

		} else if (!reportCode.isEmpty()
				&& reportCode.trim().equals("PB")) {
			// PB sends only the two chooser dates; the combos are hidden for this code.
			com.as.common.messages.ReportRequestMessage msg = new com.as.common.messages.ReportRequestMessage();
			msg.setFromDate(com.as.client.asui.common.UiUtils
							.toDateValue(putAwayDialog.getFromDateChooser().getDate()));
			msg.setToDate(com.as.client.asui.common.UiUtils
							.toDateValue(putAwayDialog.getToDateChooser().getDate()));
			msg.setRequestType("PB");
			msg.setModuleName("PRD");
			controller.send(msg);
			putAwayDialog.closeDialog();
		} else if (!reportCode.isEmpty()
				&& reportCode.trim().equals("WORK_ORDER_REP")) {
			// Same date-only request as PB, sent with request type GET_WORK_ORDER_REP on a
			// ProductionReportMessage.
			com.as.common.messages.ProductionReportMessage msg = new com.as.common.messages.ProductionReportMessage();
			msg.setFromDate(com.as.client.asui.common.UiUtils
							.toDateValue(putAwayDialog.getFromDateChooser().getDate()));
			msg.setToDate(com.as.client.asui.common.UiUtils
							.toDateValue(putAwayDialog.getToDateChooser().getDate()));
			msg.setRequestType("GET_WORK_ORDER_REP");
			msg.setModuleName("PRD");
			controller.send(msg);
			putAwayDialog.closeDialog();
		} else if (!reportCode.isEmpty()
				&& reportCode.trim().equals("WorkOrder_Delete")) {
			com.as.common.messages.WorkOrderMessage msg = new com.as.common.messages.WorkOrderMessage();
			// Without rows from setWorkers nothing is sent and the dialog stays open; otherwise
			// the first row supplies the work order id and number, and the from-date chooser gives
			// the new date.
			if (workers != null) {
				msg.setDate(com.as.client.asui.common.UiUtils
									.toDateValue(putAwayDialog.getFromDateChooser().getDate()));
				msg.setWorkOrderId(((com.as.common.JobCardRow) workers.elementAt(0))
						.getOrderId());
				msg.setWorkOrderNumber(((com.as.common.JobCardRow) workers.elementAt(0))
						.getOrderNo());
				msg.setMsg_key("MODIFY_WORK_ORDER_DT");

				controller.send(msg);
				putAwayDialog.closeDialog();
			}

		} else if (!reportCode.isEmpty()
				&& reportCode.trim().equals("GEN_WAGES")) {
			// A missing date is reported and focus moves back to the chooser, so the user can
			// correct it in place.
			if (putAwayDialog.getFromDateChooser().getDate() == null) {
				com.as.client.asui.common.Dialogs.showError(
						putAwayDialog, "Please enter date first");
				putAwayDialog.getFromDateChooser().requestFocus();
				return;
			} else {
				// Date.compareTo returns -1, 0 or 1, so the test accepts a date on or after
				// fromDate and on or before the application's current date; a date before fromDate
				// or after the current date falls to the message below. fromDate must have been
				// set first, because compareTo throws on null.
				if ((putAwayDialog.getFromDateChooser().getDate().compareTo(fromDate) != -1)
						&& (putAwayDialog.getFromDateChooser().getDate()
						.compareTo(com.as.client.asui.common.AppContext.getInstance()
								.getCurrentDate()) != 1)) {
					Vector<com.as.common.messages.ProductionReportMessage> vouchers = new Vector<com.as.common.messages.ProductionReportMessage>();
					// Every element of workers is cast to JobCardRow, so setWorkers must have
					// been given lines of that type.
					for (int j = 0; j < workers.size(); j++) {
						BigDecimal monthlyWageAmount;
						com.as.common.JobCardRow worker = ((com.as.common.JobCardRow) workers
								.elementAt(j));

						// wage = quantity * rate / divisor, zero when the divisor is zero
						if (com.as.client.asui.common.ValueFormatter.compare(
								worker.getRateQuantity(), null) == 0) {
							monthlyWageAmount = AdcNumberFormatter.getDefault().setAmount(
									BigDecimal.ZERO);
						} else {
							// Worked example: pay quantity 10 at job rate 450 gives 4500; with
							// rate quantity 30, dividing at 4 places HALF_UP gives 150.0000. Null
							// quantities or rates count as zero.
							BigDecimal perdayWageAmount = com.as.client.asui.common.ValueFormatter
									.nullToZero(worker.getPayQuantity())
									.multiply(
											com.as.client.asui.common.ValueFormatter.nullToZero(worker
													.getJobRate()));
							monthlyWageAmount = AdcNumberFormatter.getDefault().setAmount(
									perdayWageAmount).divide(
									com.as.client.asui.common.ValueFormatter
									.nullToZero(worker.getRateQuantity()), 4, RoundingMode.HALF_UP);

						}
						// A row makes a voucher only when its wage is positive and the row is not
						// already generated, so a second run skips rows already generated.
						if (com.as.client.asui.common.ValueFormatter.compare(
								monthlyWageAmount, null) > 0) {
							if (!worker.isGenerated()) {
								// Each voucher is a balanced pair for the same amount and
								// narration: a C entry on the account found by the worker's name,
								// and a D entry on "Production Wages Account".
								Vector<com.as.common.VoucherEntry> entry = new Vector<com.as.common.VoucherEntry>();
								com.as.common.VoucherEntry voucherEntry = new com.as.common.VoucherEntry();
								com.as.common.messages.ProductionReportMessage voucherMsg;
								voucherEntry.setEntryType("C");
								voucherEntry.setAmount(monthlyWageAmount);
								voucherEntry.setAccountId(controller.findAccount(worker
										.getWorkerName()).getAccountId());
								voucherEntry
								.setNarration("Wages generated for "
										+ AdcNumberFormatter.getDefault().setAmount(
												worker.getPayQuantity())
												+ " @("
												+ AdcNumberFormatter.getDefault().setAmount(worker
														.getJobRate()) + "/"
														+ AdcNumberFormatter.getDefault().setAmount(worker
																.getRateQuantity()) + ")");
								entry.add(voucherEntry);

								voucherEntry = new com.as.common.VoucherEntry();

								voucherEntry.setEntryType("D");
								voucherEntry.setAmount(monthlyWageAmount);
								voucherEntry
								.setAccountId(controller
										.findAccount("Production Wages Account")
												.getAccountId());
								voucherEntry
								.setNarration("Wages generated for "
										+ AdcNumberFormatter.getDefault().setAmount(
												worker.getPayQuantity())
												+ " @("
												+ AdcNumberFormatter.getDefault().setAmount(worker
														.getJobRate()) + "/"
														+ AdcNumberFormatter.getDefault().setAmount(worker
																.getRateQuantity()) + ")");
								entry.add(voucherEntry);

								// One message per worker carries the rate, the divisor as text,
								// the wage details and the dates and period of savedWagesMessage,
								// which must be set by then because it is read without a check.
								voucherMsg = new com.as.common.messages.ProductionReportMessage();
								voucherMsg.setWorkerId(worker
										.getWorkerId());
								voucherMsg
								.setRate(com.as.client.asui.common.AppContext.getInstance()
										.getValueFormatter().nullToZero(worker.getJobRate()));
								voucherMsg.setDivisor(
										com.as.client.asui.common.AppContext.getInstance()
										.getValueFormatter().nullToZero(worker.getRateQuantity()).toString());
								voucherMsg.setWageDetails(worker
										.getWageDetails());
								voucherMsg.setFromDate(savedWagesMessage.getFromDate());
								voucherMsg.setToDate(savedWagesMessage.getToDate());
								voucherMsg.setPeriod(savedWagesMessage.getPeriod());
								voucherMsg.setData(entry);
								vouchers.add(voucherMsg);
							}
						}
					}
					// With no eligible rows the user is told and the dialog stays open.
					if (vouchers.isEmpty()) {
						com.as.client.asui.common.Dialogs.showMessage(
								putAwayDialog, "Nothing to generate");
					} else {
						// Every worker's voucher goes out together in one Gen_Wage_Voucher
						// request, dated by the from-date chooser.
						com.as.common.messages.DataRequestMessage msg = new com.as.common.messages.DataRequestMessage();
						msg.setRequestType("Gen_Wage_Voucher");
						msg.setData(vouchers);
						msg
						.setDate(com.as.client.asui.common.CommonServices
										.convertDateTime(putAwayDialog.getFromDateChooser()
												.getDate()));
						msg.setModuleName("PRD");
						controller.send(msg);
						putAwayDialog.closeDialog();
					}

				} else {
					// An out-of-range date only shows a message; the dialog stays open for another
					// date.
					com.as.client.asui.common.Dialogs.showMessage(putAwayDialog,
							"Voucher Date Cannot be future date or less then To Date");

				}
			}

		}

	}

	/**
	 * Reacts to a change in the primary combo by loading whatever the secondary combo or the next
	 * request depends on for the current report code.
	 */
	public void onSelectionChanged() {
		if (reportCode.trim().equals("Lot_Info")) {
			// An empty order choice prompts the user and puts focus back on the combo's text
			// field.
			if (putAwayDialog.getPrimaryCombo().getSelectedText().trim().length() == 0) {
				com.as.client.asui.common.Dialogs
				.showMessage(com.as.client.asui.common.AppContext.getInstance().getMainFrame(),
						"Please select Order from List");
				putAwayDialog.getPrimaryCombo().textField.requestFocus();
				return;
			}

			String chosenLabel = putAwayDialog.getPrimaryCombo().getSelectedText();
			long selectedLotId = 0;

			// Finds the lot whose formatLotLabel text equals the chosen label; with no lots or no
			// match the id stays 0 and no request goes out.
			if (lotInfoResponse != null && lotInfoResponse.getLots() != null
							&& !lotInfoResponse.getLots().isEmpty()) {
				Iterator lotIter = lotInfoResponse.getLots().iterator();
				while (lotIter.hasNext()) {
					com.as.common.Lot candidate = (com.as.common.Lot) lotIter
							.next();
					if (formatLotLabel(candidate).trim().equals(chosenLabel)) {
						selectedLotId = candidate.getId();
						break;
					}
				}
			}

			if (selectedLotId > 0) {
				// Asks for the orders of the chosen lot; onMessage puts the orders of a
				// ProductionReportMessage reply into the secondary combo for Lot_Info.
				com.as.common.messages.ProductionReportMessage request = new com.as.common.messages.ProductionReportMessage();
				Vector idVector = new Vector();
				idVector.add(selectedLotId);
				request.setData(idVector);
				request.setRequestType("SO_Detail");
				request.setOptionSelected(false);
				request.setModuleName("PRD");
				controller.send(request);
			}
		} else if (reportCode.trim().equals("CS") || reportCode.trim().equals("BM")) {
			// The lot combo is first replaced with an empty lot model, and onLotListLoaded fills
			// it when a lot list arrives.
			putAwayDialog.getSecondaryCombo().setModel(true, com.as.client.asui.common.ComboModelFactory.getInstance()
					.createLotModel(null, true));
			if (putAwayDialog.getPrimaryCombo().getSelectedText().trim().equals("All")
					|| putAwayDialog.getPrimaryCombo().getSelectedText().trim().equals("Store")) {
				// "All" and "Store" both ask for lots with department id 0.
				lastDepartmentId = 0;
				requestBmcReport(0);
			} else {

				com.as.common.Department info = controller
						.findDepartment(putAwayDialog.getPrimaryCombo().getSelectedText());
				// If the name matches no department, lastDepartmentId keeps its earlier value and
				// that department's lots are requested again.
				if (info != null) {
					lastDepartmentId = info.getId();
				}
				requestBmcReport(lastDepartmentId);
			}
		} else if (reportCode.trim().equals("WP")
				|| reportCode.trim().equals("TWR")
				|| reportCode.trim().equals("PV")
				|| reportCode.trim().equals("JWR")
				|| reportCode.trim().equals("Disallow_Details")) {
			// An empty choice or "All" leaves the worker list as it is; a named department clears
			// the worker text and reloads the workers of that department.
			if (putAwayDialog.getPrimaryCombo().getSelectedText().isEmpty()) {
			} else if (putAwayDialog.getPrimaryCombo().getSelectedText().equals("All")) {
			} else {
				putAwayDialog.getSecondaryCombo().textField.setText("");
				putAwayDialog.getSecondaryCombo().setModel(
						true,
						com.as.client.asui.common.ComboModelFactory.getInstance().createWorkerModel(
								controller.getJobWorkers(controller.findDepartment(
										putAwayDialog.getPrimaryCombo().getSelectedText())
										.getId()), true));
			}
		}

	}

	/**
	 * Returns the id of the combo's selected item object, or 0 when nothing is selected. Any
	 * exception, such as an item that is not an IdentifiedItem, is printed and also gives 0, which
	 * callers send the same way as "All".
	 */
	private static long selectedIdOf(com.as.client.asui.common.AutoCompleteField target) {
		try {
			Object chosen = target.getSelectedItem();
			if (chosen == null) {
				return 0;
			}
			return ((com.as.common.IdentifiedItem) chosen).getId();
		} catch (Exception exception) {
			exception.printStackTrace();
			return 0;
		}
	}

	/**
	 * Re-runs the primary-combo handling only when the secondary combo's text is blank.
	 */
	public void onDepartmentCleared() {
		String selectedLabel = putAwayDialog.getSecondaryCombo().getSelectedText();
		if (selectedLabel.trim().equals("")) {
			onSelectionChanged();
		}

	}

	/**
	 * Lets the next getInstance build a new controller without waiting for the window to close.
	 */
	public void clearInstance() {
		instance = null;
	}

	/**
	 * Must be called before setReportType for GEN_WAGES or WorkOrder_Delete, since that method
	 * reads these rows to show a total or prefill the date.
	 */
	public void setWorkers(Vector workers) {
		this.workers = com.as.client.asui.common.ClientUtils.copyRows(workers);

	}

	/**
	 * Resets lastDepartmentId and the dialog fields, stores the code, then shows, hides and labels
	 * controls for that code. The header text is appended to its current text.
	 */
	public void setReportType(String reportType) {
		lastDepartmentId = 0;
		reportCode = reportType;
		putAwayDialog.resetFields();

		if (reportType.trim().equals("WP")
				|| reportType.trim().equals("TWR")
				|| reportType.trim().equals("PV")
				|| reportType.trim().equals("JWR")
				|| reportType.trim().equals("Disallow_Details")) {

			putAwayDialog.getFromDateChooser().dateField.requestFocus();
			putAwayDialog.getPrimaryCombo().setItems(
					com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentNames(true, false));
			putAwayDialog.getPrimaryCombo().setSelectedText(
					com.as.client.asui.common.DepartmentRegistry.getInstance().getDefaultDepartmentName());
			// lastDepartmentId is 0 here, so the worker list starts with the workers returned for
			// id 0, and "All" is selected.
			putAwayDialog.getSecondaryCombo().setModel(
					true,
					com.as.client.asui.common.ComboModelFactory.getInstance().createWorkerModel(
							controller.getJobWorkers(lastDepartmentId), true));
			putAwayDialog.getSecondaryCombo().setSelectedText("All");

			// JWR and PV show the "Production Date" checkbox, TWR shows it too, and WP and
			// Disallow_Details hide it; generateReport reads it only for JWR, PV and TWR.
			if (!reportType.trim().equals("JWR")
					&& !reportType.trim().equals("PV")) {
				if (reportType.trim().equals("TWR")) {
					putAwayDialog.getOptionCheckBox().setVisible(true);
					putAwayDialog.getOptionCheckBox().setText("Production Date");
					putAwayDialog.setTitle("Wages Register");
					putAwayDialog.getHeaderLabel().setText(
							putAwayDialog.getHeaderLabel().getText()
							.concat("Wages Register>"));
				} else if (reportType.trim().equals("WP")) {
					putAwayDialog.getOptionCheckBox().setVisible(false);
					putAwayDialog.setTitle("Worker Production");
					putAwayDialog.getHeaderLabel().setText(
							putAwayDialog.getHeaderLabel().getText()
							.concat("Worker Production>"));
				} else if (reportType.trim().equals("Disallow_Details")) {
					putAwayDialog.getOptionCheckBox().setVisible(false);
					putAwayDialog.setTitle("Disallow Details");
					putAwayDialog.getHeaderLabel().setText(
							putAwayDialog.getHeaderLabel().getText()
							.concat("Disallow Details>"));
				}
			} else {
				putAwayDialog.getOptionCheckBox().setVisible(true);
				putAwayDialog.getOptionCheckBox().setText("Production Date");

				// PV gets a "Pending Vouchers" header and JWR a "Job-Wages Register" header, while
				// both get the same window title.
				putAwayDialog.getHeaderLabel().setText(

								putAwayDialog.getHeaderLabel().getText()
										.concat(reportType.trim()
												.equals("PV") ? "Pending Vouchers" : "Job-Wages Register")
										+ ">");
				putAwayDialog.setTitle("Job-Wages Register");
			}

			putAwayDialog.getPrimaryComboLabel().setText("Department");
			putAwayDialog.getSecondaryComboLabel().setText("Workers");
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.pack();

		} else if (reportType.trim().equals("BM")) {
			// A department and one of its lots, listed as for CS below.
			putAwayDialog.getPrimaryCombo().setItems(
					com.as.client.asui.common.DepartmentRegistry.getInstance().getDepartmentNames(true, false));
			putAwayDialog.getPrimaryCombo().setSelectedText("All");
			putAwayDialog.getPrimaryComboLabel().setText("Department");
			putAwayDialog.getSecondaryComboLabel().setText("Lot No.");
			putAwayDialog.setTitle("Batch Audit");
			putAwayDialog.getHeaderLabel().setText(
					putAwayDialog.getHeaderLabel().getText().concat("Batch Audit>"));
			// Lots for department 0 are requested at once, matching the "All" department selected
			// above.
			requestBmcReport(0);
			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.pack();
		} else if (reportType.trim().equals("CS")) {
			// CS lists the departments plus "Store" and "All"; the helper returns null if the name
			// lookup throws a NullPointerException.
			putAwayDialog.getPrimaryCombo().setItems(buildStoreAndAllList(true));
			putAwayDialog.getPrimaryCombo().setSelectedText("All");
			putAwayDialog.getPrimaryComboLabel().setText("Department");
			putAwayDialog.getSecondaryComboLabel().setText("Lot No.");
			putAwayDialog.setTitle("Output Costs");

			putAwayDialog.getHeaderLabel().setText(
					putAwayDialog.getHeaderLabel().getText().concat("Output Costs>"));

			requestBmcReport(0);
			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.getFromDateChooser().dateField.requestFocus();
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.pack();
		} else if (reportType.trim().equals("ECR")) {
			// Party names become an ArrayList with "All" added last, and the item combo starts
			// from an item model built with 0 and true.
			ArrayList list = (ArrayList) UiUtils
					.toList(com.as.client.asui.common.PartyRegistry
							.getInstance().getPartyNames(false));
			list.add("All");
			putAwayDialog.getPrimaryCombo().setItems(list);

			putAwayDialog.getSecondaryCombo().setModel(
					true,
					com.as.client.asui.common.ComboModelFactory.getInstance().createItemModel(0,
							true));
			putAwayDialog.getPrimaryComboLabel().setText("Issued To");
			putAwayDialog.getSecondaryComboLabel().setText("Item");
			putAwayDialog.getPrimaryCombo().setSelectedText("All");
			putAwayDialog.getSecondaryCombo().setSelectedText("All");
			putAwayDialog.getFromDateChooser().dateField.requestFocus();
			putAwayDialog.getOptionCheckBox().setVisible(true);

			putAwayDialog.getOptionCheckBox().setText("Show Receipt Entries");
			putAwayDialog.setTitle("Excise Challan Report");

			putAwayDialog.getHeaderLabel().setText(
					putAwayDialog.getHeaderLabel().getText().concat(
							"Excise Challan Report>"));
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.pack();
		} else if (reportCode.trim().equals("Lot_Info")) {
			putAwayDialog.setTitle("Order Lot Relation Dialog");
			putAwayDialog.getHeaderLabel().setVisible(false);

			putAwayDialog.getPrimaryComboLabel().setText("Order No");
			putAwayDialog.getSecondaryComboLabel().setText("Details");

			putAwayDialog.getFromDateLabel().setVisible(false);
			putAwayDialog.getToDateLabel().setVisible(false);

			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.getFromDateChooser().setVisible(false);
			putAwayDialog.getToDateChooser().setVisible(false);
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.setTitle("Order: www.erp-vendor.example");
			putAwayDialog.pack();
		} else if (reportType.trim().equals("JRCR")) {

			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.getPrimaryComboLabel().setText("Department");
			putAwayDialog.getSecondaryComboLabel().setText("Job");
			putAwayDialog.getPrimaryCombo().setItems(
					com.as.client.asui.common.DepartmentRegistry.getInstance()
					.getDepartmentNames(true, false));
			putAwayDialog.getPrimaryCombo().setSelectedText(
					com.as.client.asui.common.DepartmentRegistry.getInstance().getDefaultDepartmentName());
			putAwayDialog.getSecondaryCombo().setItems(buildWorkerNames(true));
			putAwayDialog.getSecondaryCombo().setSelectedText("All");
			putAwayDialog.setTitle("Job Rate Comparison Report");

			putAwayDialog.getHeaderLabel().setText(
					putAwayDialog.getHeaderLabel().getText()
					.concat("Job-Rate Comparison Report>"));
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.pack();
		} else if (reportType.trim().equals("WORK_ORDER_REP")
				|| reportType.trim().equals("PB")) {
			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.getFromDateLabel().setVisible(true);
			putAwayDialog.getToDateLabel().setVisible(true);
			putAwayDialog.getPrimaryComboLabel().setVisible(false);
			putAwayDialog.getSecondaryComboLabel().setVisible(false);
			putAwayDialog.getFromDateChooser().setVisible(true);
			putAwayDialog.getToDateChooser().setVisible(true);
			putAwayDialog.getPrimaryCombo().setVisible(false);
			putAwayDialog.getSecondaryCombo().setVisible(false);
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.setTitle("Work Order: www.erp-vendor.example");
			putAwayDialog.pack();
		} else if (reportType.trim().equals("WorkOrder_Delete")) {
			putAwayDialog.getOptionCheckBox().setVisible(false);
			putAwayDialog.getFromDateLabel().setVisible(true);
			putAwayDialog.getFromDateLabel().setText("Date");

			// Prefills the date from the first work-order row; an exception, such as from an empty
			// vector, is ignored and the chooser keeps its reset value.
			try {
				if (workers != null) {
					putAwayDialog.getFromDateChooser().setDate(
							((com.as.common.JobCardRow) workers.elementAt(0))
							.getDate());
				}
			} catch (Exception e) {
			}

			putAwayDialog.getToDateLabel().setVisible(false);
			putAwayDialog.getPrimaryComboLabel().setVisible(false);
			putAwayDialog.getSecondaryComboLabel().setVisible(false);
			putAwayDialog.getFromDateChooser().setVisible(true);
			putAwayDialog.getToDateChooser().setVisible(false);
			putAwayDialog.getPrimaryCombo().setVisible(false);
			putAwayDialog.getSecondaryCombo().setVisible(false);
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.setTitle("Work Order: www.erp-vendor.example");
			putAwayDialog.pack();
		} else if (reportType.trim().equals("GEN_WAGES")) {
			putAwayDialog.getToDateChooser().setVisible(false);
			putAwayDialog.getPrimaryCombo().setVisible(false);
			putAwayDialog.getSecondaryCombo().setVisible(false);
			putAwayDialog.getToDateLabel().setVisible(false);
			putAwayDialog.getPrimaryComboLabel().setVisible(false);
			putAwayDialog.getSecondaryComboLabel().setVisible(false);
			putAwayDialog.getOptionCheckBox().setVisible(false);
			// The header shows the sum of every row's amount, including rows that generateReport
			// will skip as already generated or not positive.
			BigDecimal totalWages = new BigDecimal("0.00");
			if (workers != null && workers.size() != 0) {
				for (int a = 0; a < workers.size(); a++) {
					BigDecimal amount = ((com.as.common.JobCardRow) workers
							.elementAt(a)).getAmount();
					totalWages = totalWages.add(AdcNumberFormatter.getDefault().setAmount(
							amount));
				}
			}
			putAwayDialog.getHeaderLabel().setText(
					"Enter Date:-for Generate Wages Amount " + totalWages);

			putAwayDialog.getFromDateLabel().setVisible(true);
			putAwayDialog.getFromDateLabel().setText("Date");
			putAwayDialog.getFromDateChooser().setVisible(true);
			// The voucher date defaults to now; generateReport checks it against fromDate and the
			// current date.
			putAwayDialog.getFromDateChooser().setDate(new Date());
			putAwayDialog.setSize(putAwayDialog.getContentPanel().getSize());
			putAwayDialog.setTitle("Enter Date: www.erp-vendor.example");
			putAwayDialog.pack();
		}
	}

	/**
	 * Lists the names of employees of type "J", then the controller's job names, then "All", for
	 * the JRCR secondary combo; each employee's type must be non-null.
	 */
	private ArrayList buildWorkerNames(boolean selectAll) {
		ArrayList jobNames;

		ArrayList empNames = new ArrayList();
		Vector employees = controller.getEmployees();
		if (employees != null) {
			for (int i = 0; i < employees.size(); i++) {
				com.as.common.messages.EmployeeRecord empDT = (com.as.common.messages.EmployeeRecord) employees
						.elementAt(i);
				if (empDT.getType().equals("J"))
				{
					empNames.add(empDT.getName());
				}
			}
		}

		if ((jobNames = controller.getJobNames()) != null) {
			for (int i = 0; i < jobNames.size(); i++) {
				empNames.add(jobNames.get(i));
			}
		}
		empNames.add("All");
		return empNames;
	}

	/**
	 * Asks for the BMC lot list of one department, 0 meaning all departments or "Store"; the
	 * answer comes back asynchronously through onMessage.
	 */
	private void requestBmcReport(long departmentId) {
		com.as.common.messages.LotRequestMessage msg = new com.as.common.messages.LotRequestMessage();
		msg.setDepartmentId(departmentId);
		msg.setRequestType("BMC");
		msg.setModuleName("PRD");
		controller.send(msg);
	}

	/**
	 * Returns the department names followed by "Store" and "All"; a NullPointerException inside,
	 * such as from a null name list, makes it return null.
	 */
	private ArrayList buildStoreAndAllList(boolean includeAll) {
		ArrayList list = null;

		try {
			list = com.as.client.asui.common.DepartmentRegistry
					.getInstance().getDepartmentNames(false, false);
			list.add("Store");
			list.add("All");
		} catch (NullPointerException ex) {

		}
		return list;
	}

	/**
	 * Centers the dialog for its current size and makes it visible; both the constructor and
	 * showDialog use it.
	 */
	private void centerAndShow() {
		putAwayDialog.setLocation(com.as.client.asui.common.LocationUtil
				.getCenteredLocation(putAwayDialog.getSize()));
		putAwayDialog.setVisible(true);
	}

	/**
	 * Builds labels such as "L7{ Cotton } Blue" from lot number, the item name looked up through
	 * the controller, and description; onLotListLoaded and onSelectionChanged both use it, so
	 * shown and matched labels stay in step.
	 */
	private String formatLotLabel(com.as.common.Lot lot) {
		StringBuilder label = new StringBuilder();
		label.append(lot.getLotNumber());
		label
		.append("{ ")
		.append(controller.getItem(lot.getItemName()).getName())
		.append(" } ");
		label.append(lot.getDescription());
		return label.toString();
	}

	/**
	 * Builds a line from the order prefix and number, "{ party } ", the reference or an empty
	 * string, and " [ id] ". The id at the end keeps lines for otherwise identical orders
	 * distinct, so generateReport can match them back to one order.
	 */
	private String formatOrderLine(com.as.common.SaleOrder order) {
		StringBuilder info = new StringBuilder();
		info.append(
				com.as.client.asui.common.AppContext.getInstance().getCommonServices()
				.formatOrderPrefix(order.getCompanyCode(), order.getYearCode(), order.getOrderType()))
				.append(order.getOrderNumber());
		info.append("{ ").append(order.getPartyName()).append(" } ");

		String name = order.getReference() != null ? order.getReference() : "";
		info.append(name);
		info.append(" [ ").append(order.getId()).append("] ");
		return info.toString();
	}

	/**
	 * For Lot_Info the lot labels fill the primary combo; for CS and BM the lots become the
	 * secondary combo's model. An empty or null list keeps the old entries, and "All" is selected
	 * either way.
	 */
	public void onLotListLoaded(Vector lots) {
		if (reportCode != null && reportCode.trim().equals("Lot_Info")) {
			if (lots != null && !lots.isEmpty()) {
				ArrayList options = new ArrayList();
				for (int idx = 0; idx < lots.size(); idx++) {
					com.as.common.Lot lot = (com.as.common.Lot) lots
							.elementAt(idx);
					options.add(formatLotLabel(lot));
				}
				putAwayDialog.getPrimaryCombo().setItems(options);
			}
			putAwayDialog.getSecondaryCombo().setSelectedText("All");
		} else if (reportCode != null && (reportCode.trim().equals("CS") || reportCode.trim().equals("BM"))) {
			if ((lots != null && !lots.isEmpty())) {
				putAwayDialog.getSecondaryCombo().setModel(
						true,
						com.as.client.asui.common.ComboModelFactory.getInstance().createLotModel(lots,
								true));
			}
			putAwayDialog.getSecondaryCombo().setSelectedText("All");
		}
	}

	public void onMessage(com.as.common.Message data) {

		// The lot list is stored before it is shown, so later order requests and lot matching can
		// read it.
		if (data instanceof com.as.common.messages.LotListMessage) {
			lotInfoResponse = (com.as.common.messages.LotListMessage) data;
			onLotListLoaded(lotInfoResponse.getLots());
		}

		// A JWR or PV reply is kept as the wage data for vouchers; any other
		// ProductionReportMessage replaces the stored orders.
		if (data instanceof com.as.common.messages.ProductionReportMessage) {
			com.as.common.messages.ProductionReportMessage incoming = (com.as.common.messages.ProductionReportMessage) data;
			if (incoming.getRequestType() != null
					&& (incoming.getRequestType().equals("JWR") || incoming
							.getRequestType().equals("PV"))) {
				savedWagesMessage = incoming;
			}
			else {

				// orders is replaced, even by null, whatever the current report code; only the
				// combo fill below depends on Lot_Info.
				orders = incoming.getOrders();
				Vector list = incoming.getOrders();
				if (reportCode != null
						&& reportCode.trim().equals("Lot_Info")) {
					if ((list != null && !list.isEmpty())) {
						ArrayList orderLines = new ArrayList();
						for (int i = 0; i < list.size(); i++) {
							com.as.common.SaleOrder entry = (com.as.common.SaleOrder) list
									.elementAt(i);
							orderLines.add(formatOrderLine(entry));
						}
						putAwayDialog.getSecondaryCombo().setItems(orderLines);
					}
				} 
			}
		}
	}

	/**
	 * Copies both chooser dates, converted by UiUtils.toDateValue, into a new report request;
	 * callers add the filters.
	 */
	private com.as.common.messages.ReportRequestMessage getDateRangeMsg() {
		com.as.common.messages.ReportRequestMessage msg = new com.as.common.messages.ReportRequestMessage();
		msg.setFromDate(com.as.client.asui.common.UiUtils.toDateValue(putAwayDialog
				.getFromDateChooser().getDate()));
		msg.setToDate(com.as.client.asui.common.UiUtils
				.toDateValue(putAwayDialog.getToDateChooser().getDate()));
		return msg;
	}

	/**
	 * Builds a production report message with the same date range as getDateRangeMsg.
	 */
	private com.as.common.messages.ProductionReportMessage getDefaultMsg() {
		com.as.common.messages.ProductionReportMessage msg = new com.as.common.messages.ProductionReportMessage();
		msg.setFromDate(com.as.client.asui.common.UiUtils.toDateValue(putAwayDialog
				.getFromDateChooser().getDate()));
		msg.setToDate(com.as.client.asui.common.UiUtils
				.toDateValue(putAwayDialog.getToDateChooser().getDate()));
		return msg;
	}

	/**
	 * Sets the lower bound used by GEN_WAGES; it must be set before generation, since the
	 * comparison there throws on a null date.
	 */
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	/**
	 * Keeps the wages report's period and dates, which the generated vouchers carry, and shows the
	 * dialog again.
	 */
	public void showDialog(com.as.common.messages.ReportRequest request) {
		// Replaces any earlier wage data with a fresh message holding only the request's dates and
		// period.
		savedWagesMessage = new com.as.common.messages.ProductionReportMessage();
		savedWagesMessage.setFromDate(request.getFromDate());
		savedWagesMessage.setToDate(request.getToDate());
		savedWagesMessage.setPeriod(request.getPeriod());
		centerAndShow();
	}
}
