/*
 * Integer identifiers for ten drawables: a toast background, a booster-detail mask, arrow and edit
 * images, and six menu icons, each in a mutable static field.
 */
package com.jalravia;

public final class R$drawable {
  public static int acc_toast_background = 2131230884;

  public static int bg_booster_detail_mask = 2131230892;

  public static int boost_detail_arrow_up = 2131230907;

  public static int booster_detail_edit = 2131230908;

  public static int ic_menu_camera = 2131230973;

  public static int ic_menu_gallery = 2131230974;

  public static int ic_menu_manage = 2131230975;

  public static int ic_menu_send = 2131230976;

  public static int ic_menu_share = 2131230977;

  public static int ic_menu_slideshow = 2131230978;

  private R$drawable() {}
}
