package com.as.interfaces;
public interface DyingOrderOwner {}
