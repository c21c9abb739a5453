package com.as.production;
public class OverviewWindowListener {}
