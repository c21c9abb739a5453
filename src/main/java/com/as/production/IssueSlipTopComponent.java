package com.as.production;
public class IssueSlipTopComponent {}
