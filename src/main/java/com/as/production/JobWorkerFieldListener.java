package com.as.production;
public class JobWorkerFieldListener {}
