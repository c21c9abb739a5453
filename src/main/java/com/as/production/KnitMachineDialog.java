package com.as.production;
public class KnitMachineDialog {}
