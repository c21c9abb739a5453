package com.as.production;
public class ProcessNameComparator {}
