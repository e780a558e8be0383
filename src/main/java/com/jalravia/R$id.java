/*
 * Holds the integer identifier of a single toast text view.
 */
package com.jalravia;

public final class R$id {
  public static int toast_text = 2131296971;

  private R$id() {}
}
