package com.as.production;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Drops the barcode dialog's single instance once it is closed, so the next slip builds a new one.
 */
final class BarcodeWindowListener extends WindowAdapter {

    private final QualitySlipBarcodeDialog dialog;

    BarcodeWindowListener(QualitySlipBarcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void windowClosed(WindowEvent e) {
        // Clears the field only if it still holds this dialog, so a newer instance made since is
        // kept.
        if (QualitySlipBarcodeDialog.instance == dialog) {
            QualitySlipBarcodeDialog.instance = null;
        }
    }
}
