package com.as.production;
public class AddActionListener {}
