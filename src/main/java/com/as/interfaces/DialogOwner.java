package com.as.interfaces;
public interface DialogOwner {}
