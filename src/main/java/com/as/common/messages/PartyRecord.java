package com.as.common.messages;

import com.as.common.IdentifiedItem;

/** Data carried between the client and the server. */
public class PartyRecord extends IdentifiedItem {

    /**
     * No fields of its own; all its data is inherited from IdentifiedItem.
     */
    private static final long serialVersionUID = 1L;
}
