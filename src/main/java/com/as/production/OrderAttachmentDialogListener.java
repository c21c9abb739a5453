package com.as.production;
public class OrderAttachmentDialogListener {}
