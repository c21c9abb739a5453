package com.as.production;
public class FabricTypeWindow {}
