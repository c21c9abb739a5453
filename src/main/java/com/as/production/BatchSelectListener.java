package com.as.production;
public class BatchSelectListener {}
