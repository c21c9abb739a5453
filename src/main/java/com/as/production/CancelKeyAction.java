package com.as.production;
public class CancelKeyAction {}
