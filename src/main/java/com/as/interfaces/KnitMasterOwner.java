package com.as.interfaces;

/** What the knit master window belongs to. */
public interface KnitMasterOwner {
}
