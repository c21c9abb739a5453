package com.as.production;
public class GearingMasterWindowListener {}
