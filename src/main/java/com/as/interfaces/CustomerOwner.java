package com.as.interfaces;
public interface CustomerOwner {}
