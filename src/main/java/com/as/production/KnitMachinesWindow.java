package com.as.production;
public class KnitMachinesWindow {}
