package com.as.production;
public class SubmitListener {}
