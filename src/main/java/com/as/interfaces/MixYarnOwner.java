package com.as.interfaces;
public interface MixYarnOwner {}
