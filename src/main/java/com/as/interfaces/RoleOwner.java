package com.as.interfaces;
public interface RoleOwner {}
