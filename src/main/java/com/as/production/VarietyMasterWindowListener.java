package com.as.production;
public class VarietyMasterWindowListener {}
