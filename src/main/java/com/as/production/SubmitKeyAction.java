package com.as.production;
public class SubmitKeyAction {}
