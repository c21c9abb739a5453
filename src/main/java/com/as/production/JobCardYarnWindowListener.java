package com.as.production;
public class JobCardYarnWindowListener {}
