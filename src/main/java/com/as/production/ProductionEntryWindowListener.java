package com.as.production;
public class ProductionEntryWindowListener {}
