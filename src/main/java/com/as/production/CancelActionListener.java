package com.as.production;
public class CancelActionListener {}
