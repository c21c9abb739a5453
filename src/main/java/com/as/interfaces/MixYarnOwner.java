package com.as.interfaces;

/** What the mix yarn window belongs to. */
public interface MixYarnOwner {
}
