package com.as.production;
public class KnitMachineDialogListener {}
