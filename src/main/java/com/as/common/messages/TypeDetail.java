package com.as.common.messages;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class TypeDetail implements Serializable {

    /**
     * There are no fields, so an instance carries nothing but its type.
     */
    private static final long serialVersionUID = 1L;

}
