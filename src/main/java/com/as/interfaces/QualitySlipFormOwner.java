package com.as.interfaces;

/** What the quality slip form window belongs to. */
public interface QualitySlipFormOwner {
}
