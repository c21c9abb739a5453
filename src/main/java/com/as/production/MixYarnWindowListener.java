package com.as.production;
public class MixYarnWindowListener {}
