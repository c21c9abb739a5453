package com.as.production;
public class QualitySlipDialogListener {}
