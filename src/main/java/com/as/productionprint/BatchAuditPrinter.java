package com.as.productionprint;
public class BatchAuditPrinter {}
