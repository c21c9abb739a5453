package com.as.interfaces;
public interface SelectionOwner {}
