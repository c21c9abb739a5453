package com.as.production;
public class ClockToProductionWindowListener {}
