package com.as.production;
public class StitchingMasterWindow {}
