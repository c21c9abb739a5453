package com.as.common;

/** The company the client works for. */
public class Company extends IdentifiedItem {

    /**
     * Adds no fields of its own; the fixed id keeps serialized companies readable.
     */
    private static final long serialVersionUID = 1L;
}
