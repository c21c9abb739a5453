package com.as.production;
public class DepartmentFieldListener {}
