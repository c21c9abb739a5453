package com.as.production;
public class AddKeyAction {}
