package com.as.productionprint;
public class JobCardPrinter {}
