package com.as.production;
public class ReturnWindow {}
