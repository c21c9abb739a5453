package com.as.interfaces;

/** What the role window belongs to. */
public interface RoleOwner {
}
