package com.as.interfaces.cellRenderer;
public class RendererType {}
