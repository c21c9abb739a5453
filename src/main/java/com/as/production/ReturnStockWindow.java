package com.as.production;
public class ReturnStockWindow {}
