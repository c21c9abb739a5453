package com.as.production;
public class TimeTrackingWindowListener {}
