/*
 * Binding variable ids; only _all, with value zero, is defined here.
 */
package com.dralenia.herd;

public class BR {
  public static final int _all = 0;
}
