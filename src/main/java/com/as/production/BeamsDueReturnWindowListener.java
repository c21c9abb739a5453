package com.as.production;
public class BeamsDueReturnWindowListener {}
