package com.as.production;
public class SelectionWindowListener {}
