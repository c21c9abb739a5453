package com.as.production;
public class PartySelectionDialog {}
