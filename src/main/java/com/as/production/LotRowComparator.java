package com.as.production;
public class LotRowComparator {}
