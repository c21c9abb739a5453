package com.as.productionprint;
public class WagesRegisterPrint {}
