/*
 * Adds no fields of its own. All its state comes from the identified item it extends.
 */
package com.as.common.messages;

import com.as.common.IdentifiedItem;

/** A machine. */
public class MachineRecord extends IdentifiedItem {

    private static final long serialVersionUID = 1L;
}
