/*
 * Integer identifiers for fourteen rounded-view attributes, stored in mutable static fields. The
 * same values, in the same order, make up R$styleable.RoundTextView, where the RoundTextView_
 * index constants locate each one.
 */
package com.jalravia;

public final class R$attr {
  public static int rv_backgroundColor = 2130969716;

  public static int rv_backgroundPressColor = 2130969717;

  public static int rv_cornerRadius = 2130969718;

  public static int rv_cornerRadius_BL = 2130969719;

  public static int rv_cornerRadius_BR = 2130969720;

  public static int rv_cornerRadius_TL = 2130969721;

  public static int rv_cornerRadius_TR = 2130969722;

  public static int rv_isRadiusHalfHeight = 2130969723;

  public static int rv_isRippleEnable = 2130969724;

  public static int rv_isWidthHeightEqual = 2130969725;

  public static int rv_strokeColor = 2130969726;

  public static int rv_strokePressColor = 2130969727;

  public static int rv_strokeWidth = 2130969728;

  public static int rv_textPressColor = 2130969729;

  private R$attr() {}
}
