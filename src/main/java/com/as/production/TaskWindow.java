package com.as.production;
public class TaskWindow {}
