package com.as.production;
public class ItemStyleSelection {}
