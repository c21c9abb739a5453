package com.as.production;
public class StyleSelectListener {}
