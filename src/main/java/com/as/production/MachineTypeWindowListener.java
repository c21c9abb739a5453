package com.as.production;
public class MachineTypeWindowListener {}
