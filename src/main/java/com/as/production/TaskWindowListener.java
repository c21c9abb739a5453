package com.as.production;
public class TaskWindowListener {}
