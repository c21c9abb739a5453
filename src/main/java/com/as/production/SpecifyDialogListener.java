package com.as.production;
public class SpecifyDialogListener {}
