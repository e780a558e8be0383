/*
 * Holds one static int raw-resource identifier, and the private constructor keeps the class from
 * being instantiated.
 */
package com.tencent.bugly.pro.common;

public final class R$raw {
  public static int public_key = 2131886092;
  
  private R$raw() {}
}
