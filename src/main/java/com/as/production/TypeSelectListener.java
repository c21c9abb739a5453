package com.as.production;
public class TypeSelectListener {}
