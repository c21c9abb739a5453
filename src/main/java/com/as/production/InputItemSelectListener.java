package com.as.production;
public class InputItemSelectListener {}
