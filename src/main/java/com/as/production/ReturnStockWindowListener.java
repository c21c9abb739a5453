package com.as.production;
public class ReturnStockWindowListener {}
