package com.as.productionprint;
public class DisallowPrinter {}
