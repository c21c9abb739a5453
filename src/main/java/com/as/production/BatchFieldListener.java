package com.as.production;
public class BatchFieldListener {}
