package com.as.interfaces;

/** What the dying order window belongs to. */
public interface DyingOrderOwner {
}
