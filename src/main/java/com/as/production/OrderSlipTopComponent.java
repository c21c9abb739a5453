package com.as.production;
public class OrderSlipTopComponent {}
