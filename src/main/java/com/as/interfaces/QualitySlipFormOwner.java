package com.as.interfaces;
public interface QualitySlipFormOwner {}
