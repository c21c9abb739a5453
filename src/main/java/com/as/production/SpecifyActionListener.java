package com.as.production;
public class SpecifyActionListener {}
