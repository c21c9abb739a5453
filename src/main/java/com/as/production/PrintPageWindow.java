package com.as.production;
public class PrintPageWindow {}
