package com.as.production;
public class TimeTrackingWindow {}
