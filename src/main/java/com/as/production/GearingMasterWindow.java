package com.as.production;
public class GearingMasterWindow {}
