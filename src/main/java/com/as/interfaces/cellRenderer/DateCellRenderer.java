package com.as.interfaces.cellRenderer;
public class DateCellRenderer {}
