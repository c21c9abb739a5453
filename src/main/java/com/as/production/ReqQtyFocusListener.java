package com.as.production;
public class ReqQtyFocusListener {}
