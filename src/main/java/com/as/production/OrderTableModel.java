package com.as.production;
public class OrderTableModel {}
