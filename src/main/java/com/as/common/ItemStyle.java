package com.as.common;

/** Data carried between the client and the server. */
public class ItemStyle extends IdentifiedItem {

    /**
     * This subclass has its own version number; the inherited id and name are versioned by
     * IdentifiedItem.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; toString shows only the inherited name, never this comment.
     */
    private String comment;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** The article segment the style is made for; 0 for every segment. */
    private long segmentId;
    /** The article category the style is made for; 0 for every category. */
    private long categoryId;

    public long getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }
}
