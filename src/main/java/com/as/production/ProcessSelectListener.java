package com.as.production;
public class ProcessSelectListener {}
