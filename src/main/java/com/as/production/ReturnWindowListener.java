package com.as.production;
public class ReturnWindowListener {}
