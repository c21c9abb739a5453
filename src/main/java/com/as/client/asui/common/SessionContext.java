package com.as.client.asui.common;
public class SessionContext {}
