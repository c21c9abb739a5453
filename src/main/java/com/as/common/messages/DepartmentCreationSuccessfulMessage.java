package com.as.common.messages;

import com.as.common.Message;

/** Data carried between the client and the server. */
public class DepartmentCreationSuccessfulMessage extends Message {

    /**
     * No fields of its own, so the class itself and the Message fields carry the result.
     */
    private static final long serialVersionUID = 1L;

}
