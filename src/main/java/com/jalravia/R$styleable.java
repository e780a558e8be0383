/*
 * Groups the fourteen RoundTextView attribute identifiers into one array, plus an index constant
 * for each position.
 */
package com.jalravia;

public final class R$styleable {
  /**
   * Entries match the R$attr values in declaration order, so array order defines what each index
   * constant means; reordering either side breaks lookups.
   */
  public static int[] RoundTextView = new int[] {
    2130969716, 2130969717, 2130969718, 2130969719, 2130969720,
    2130969721, 2130969722, 2130969723, 2130969724, 2130969725,
    2130969726, 2130969727, 2130969728, 2130969729
  };

  /**
   * Indexes run 0 to 13 into RoundTextView; for example index 12 holds the same value as
   * R$attr.rv_strokeWidth.
   */
  public static int RoundTextView_rv_backgroundColor = 0;

  public static int RoundTextView_rv_backgroundPressColor = 1;

  public static int RoundTextView_rv_cornerRadius = 2;

  public static int RoundTextView_rv_cornerRadius_BL = 3;

  public static int RoundTextView_rv_cornerRadius_BR = 4;

  public static int RoundTextView_rv_cornerRadius_TL = 5;

  public static int RoundTextView_rv_cornerRadius_TR = 6;

  public static int RoundTextView_rv_isRadiusHalfHeight = 7;

  public static int RoundTextView_rv_isRippleEnable = 8;

  public static int RoundTextView_rv_isWidthHeightEqual = 9;

  public static int RoundTextView_rv_strokeColor = 10;

  public static int RoundTextView_rv_strokePressColor = 11;

  public static int RoundTextView_rv_strokeWidth = 12;

  public static int RoundTextView_rv_textPressColor = 13;

  private R$styleable() {}
}
