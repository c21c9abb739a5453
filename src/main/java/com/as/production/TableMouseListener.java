package com.as.production;
public class TableMouseListener {}
