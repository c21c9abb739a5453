package com.as.interfaces;
public interface PrintEmailOwner {}
