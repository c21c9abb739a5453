package com.as.interfaces;

/** What the luster master window belongs to. */
public interface LusterMasterOwner {
}
