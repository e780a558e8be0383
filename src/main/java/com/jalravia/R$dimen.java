/*
 * Integer identifiers for five layout dimensions: activity margins, a floating-button margin and
 * navigation-header sizes.
 */
package com.jalravia;

public final class R$dimen {
  public static int activity_horizontal_margin = 2131165265;

  public static int activity_vertical_margin = 2131165266;

  public static int fab_margin = 2131165332;

  public static int nav_header_height = 2131167011;

  public static int nav_header_vertical_spacing = 2131167012;

  private R$dimen() {}
}
