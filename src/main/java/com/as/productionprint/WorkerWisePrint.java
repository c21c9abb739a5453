package com.as.productionprint;
public class WorkerWisePrint {}
