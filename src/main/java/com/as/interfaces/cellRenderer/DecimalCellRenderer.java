package com.as.interfaces.cellRenderer;
public class DecimalCellRenderer {}
