package com.as.production;
public class WorkOrderItemDialog {}
