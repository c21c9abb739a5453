package com.as.production;
public class LusterMasterWindowListener {}
