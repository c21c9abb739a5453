package com.as.interfaces;
public interface LusterMasterOwner {}
