package com.as.interfaces;
public interface VarietyMasterOwner {}
