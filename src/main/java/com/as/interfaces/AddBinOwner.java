package com.as.interfaces;
public interface AddBinOwner {}
