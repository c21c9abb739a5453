package com.as.production;
public class RoleWindowListener {}
