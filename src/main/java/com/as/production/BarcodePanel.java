package com.as.production;
public class BarcodePanel {}
