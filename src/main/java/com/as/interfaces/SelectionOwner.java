package com.as.interfaces;

/** What the selection window belongs to. */
public interface SelectionOwner {
}
