package com.as.production;
public class InstructionsWindowListener {}
