package com.as.production;
public class DeleteActionListener {}
