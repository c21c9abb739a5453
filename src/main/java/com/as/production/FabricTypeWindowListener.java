package com.as.production;
public class FabricTypeWindowListener {}
