package com.as.production;
public class BarcodeWindowListener {}
