package com.as.production;
public class PortCardWindow {}
