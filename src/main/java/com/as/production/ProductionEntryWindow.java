package com.as.production;
public class ProductionEntryWindow {}
