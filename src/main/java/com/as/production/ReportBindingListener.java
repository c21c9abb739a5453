package com.as.production;
public class ReportBindingListener {}
