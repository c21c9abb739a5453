package com.as.production;
public class QtyFocusListener {}
