package com.as.interfaces.UiFiles;

import com.as.common.Message;

import javax.swing.ComboBoxModel;

/**
 * A report shown in a ReportView: fed by the server's replies, driven by the view's options combo,
 * check box and window activation.
 */
public interface ReportModel extends TableListener {

    void onMessage(Message message);

    ComboBoxModel getComboBoxModel();

    /**
     * The index is the options combo position chosen in the view.
     */
    void onIndexChanged(int index);

    /**
     * The flag is a Boolean object, so a caller may pass null.
     */
    void onFlagChanged(Boolean flag);

    void onActivated();
}
