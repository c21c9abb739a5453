package com.as.interfaces;

/** What the overview window belongs to. */
public interface OverviewOwner {
}
