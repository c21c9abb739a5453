package com.as.lib.collections;
public class LotGrouping<K,C,V> {}
