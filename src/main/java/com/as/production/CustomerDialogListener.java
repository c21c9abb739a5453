package com.as.production;
public class CustomerDialogListener {}
