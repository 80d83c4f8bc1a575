package com.dralenia.herd;

/**
 * Empty class that makes Data Binding generate its classes.
 **/
@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
