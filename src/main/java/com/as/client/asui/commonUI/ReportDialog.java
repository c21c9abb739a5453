package com.as.client.asui.commonUI;
public class ReportDialog {}
