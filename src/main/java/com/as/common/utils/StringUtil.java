package com.as.common.utils;

import java.io.Serializable;

/** Data carried between the client and the server. */
public class StringUtil implements Serializable {

    private static final long serialVersionUID = 1L;

}
