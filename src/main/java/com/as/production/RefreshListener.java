package com.as.production;
public class RefreshListener {}
