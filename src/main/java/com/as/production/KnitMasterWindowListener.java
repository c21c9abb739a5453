package com.as.production;
public class KnitMasterWindowListener {}
