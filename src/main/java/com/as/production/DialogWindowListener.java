package com.as.production;
public class DialogWindowListener {}
