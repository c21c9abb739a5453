package com.as.production;
public class DetailWindowListener {}
