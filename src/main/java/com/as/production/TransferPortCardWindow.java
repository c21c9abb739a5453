package com.as.production;
public class TransferPortCardWindow {}
