package com.as.production;
public class ProductionWindowListener {}
