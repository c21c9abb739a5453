package com.as.production;
public class DyingOrderWindowListener {}
