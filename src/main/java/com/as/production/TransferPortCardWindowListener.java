package com.as.production;
public class TransferPortCardWindowListener {}
