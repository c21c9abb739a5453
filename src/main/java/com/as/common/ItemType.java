package com.as.common;

/** Data carried between the client and the server. */
public class ItemType extends IdentifiedItem {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; toString still shows only the inherited name.
     */
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
