package com.as.interfaces.utilities;
public class ColourKeys {}
