package com.as.production;
public class SubmitHelpKeyAction {}
