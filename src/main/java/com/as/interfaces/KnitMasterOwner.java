package com.as.interfaces;
public interface KnitMasterOwner {}
