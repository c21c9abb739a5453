package com.as.production;
public class WorkOrdersTopComponent {}
