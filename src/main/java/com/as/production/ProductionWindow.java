package com.as.production;
public class ProductionWindow {}
