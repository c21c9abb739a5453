package com.as.production;
public class ProductionController {}
