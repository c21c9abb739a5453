package com.as.interfaces;

/** What the detail, beams due return and machine type windows belong to. */
public interface DialogOwner {
}
