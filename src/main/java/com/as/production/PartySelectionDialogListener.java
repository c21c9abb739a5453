package com.as.production;
public class PartySelectionDialogListener {}
