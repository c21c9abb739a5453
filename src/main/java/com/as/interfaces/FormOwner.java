package com.as.interfaces;

/** What the form window belongs to. */
public interface FormOwner {
}
