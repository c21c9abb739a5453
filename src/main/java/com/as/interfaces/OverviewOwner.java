package com.as.interfaces;
public interface OverviewOwner {}
