package com.as.production;
public class QualitySlipFormWindowListener {}
