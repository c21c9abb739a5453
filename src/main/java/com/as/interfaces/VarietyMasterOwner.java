package com.as.interfaces;

/** What the variety master window belongs to. */
public interface VarietyMasterOwner {
}
