/*
 * Holds the integer identifier of the single toast layout.
 */
package com.jalravia;

public final class R$layout {
  public static int acc_toast_layout = 2131492892;

  private R$layout() {}
}
