package com.as.production;
public class TableMouseMotionListener {}
