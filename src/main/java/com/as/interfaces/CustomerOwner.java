package com.as.interfaces;

/** What the customer dialog belongs to. */
public interface CustomerOwner {
}
