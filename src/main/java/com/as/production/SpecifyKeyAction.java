package com.as.production;
public class SpecifyKeyAction {}
