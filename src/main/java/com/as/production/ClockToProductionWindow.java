package com.as.production;
public class ClockToProductionWindow {}
