package com.as.interfaces;

/** What the print email dialog belongs to. */
public interface PrintEmailOwner {
}
