package com.as.interfaces;

/** What the add bin window belongs to. */
public interface AddBinOwner {
}
