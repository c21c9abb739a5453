package com.as.production;
public class CancelListener {}
