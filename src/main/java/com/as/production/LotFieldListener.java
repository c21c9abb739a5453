package com.as.production;
public class LotFieldListener {}
