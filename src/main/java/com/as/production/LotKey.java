package com.as.production;
public class LotKey {}
