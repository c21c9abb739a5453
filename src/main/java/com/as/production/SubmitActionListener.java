package com.as.production;
public class SubmitActionListener {}
