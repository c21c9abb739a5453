package com.as.production;
public class KnitMachinesWindowListener {}
