package com.as.production;
public class PrintPageWindowListener {}
