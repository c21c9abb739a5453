package com.as.production;
public class StitchingMasterWindowListener {}
