package com.as.production;
public class SpecifyDialog {}
