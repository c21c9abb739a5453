package com.as.production;
public class PortCardWindowListener {}
