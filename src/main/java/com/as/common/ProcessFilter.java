package com.as.common;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class ProcessFilter implements Serializable {

    /**
     * No fields, so a serialized instance carries only its class.
     */
    private static final long serialVersionUID = 1L;

}
