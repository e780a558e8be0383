/*
 * Holds one static int resource id; the private constructor blocks instantiation.
 */
package com.dallevex.security.hydeviceid;

public final class R$string {
  public static int app_name = 2131951661;

  private R$string() {}
}
