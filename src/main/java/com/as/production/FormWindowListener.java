package com.as.production;
public class FormWindowListener {}
