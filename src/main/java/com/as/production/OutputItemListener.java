package com.as.production;
public class OutputItemListener {}
