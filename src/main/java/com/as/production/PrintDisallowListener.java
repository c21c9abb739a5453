package com.as.production;
public class PrintDisallowListener {}
