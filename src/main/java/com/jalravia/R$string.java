/*
 * Integer identifiers for twelve strings: a settings action, the app name, request and
 * installed-apps labels, menu entries, and navigation header and drawer open and close texts.
 */
package com.jalravia;

public final class R$string {
  public static int action_settings = 2131820578;

  public static int app_name_Xpeedup = 2131820584;

  public static int data_requesting = 2131820645;

  public static int installed_apps = 2131820701;

  public static int menu_gallery = 2131820819;

  public static int menu_home = 2131820820;

  public static int menu_slideshow = 2131820821;

  public static int nav_header_desc = 2131820898;

  public static int nav_header_subtitle = 2131820899;

  public static int nav_header_title = 2131820900;

  public static int navigation_drawer_close = 2131820903;

  public static int navigation_drawer_open = 2131820904;

  private R$string() {}
}
