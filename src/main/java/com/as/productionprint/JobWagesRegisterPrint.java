package com.as.productionprint;
public class JobWagesRegisterPrint {}
