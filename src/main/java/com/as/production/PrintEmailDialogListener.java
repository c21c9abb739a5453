package com.as.production;
public class PrintEmailDialogListener {}
