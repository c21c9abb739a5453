package com.as.interfaces;
public interface JobCardYarnOwner {}
