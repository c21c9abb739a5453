package com.as.production;
public class AddBinWindowListener {}
