package com.as.interfaces;
public interface FormOwner {}
