/*
 * Integer identifiers for named colors: black and white at graded suffixes, primary-color
 * variants, and a few palette, highlight and warning entries. Each field is a mutable static int,
 * so nothing stops code from reassigning it.
 */
package com.jalravia;

public final class R$color {
  /**
   * The numeric suffix in names such as black_10 or white_90 is part of the name only; no code
   * here attaches a value to it.
   */
  public static int black = 2131099684;

  public static int black_0 = 2131099685;

  public static int black_10 = 2131099686;

  public static int black_100 = 2131099687;

  public static int black_15 = 2131099688;

  public static int black_20 = 2131099690;

  public static int black_30 = 2131099692;

  public static int black_40 = 2131099693;

  public static int black_5 = 2131099694;

  public static int black_50 = 2131099695;

  public static int black_60 = 2131099696;

  public static int black_70 = 2131099698;

  public static int black_80 = 2131099699;

  public static int black_87 = 2131099700;

  public static int black_90 = 2131099701;

  /**
   * Primary variants share the colorPrimary prefix; their values run consecutively from this one
   * through colorPrimaryDeep.
   */
  public static int colorPrimary = 2131099720;

  public static int colorPrimary10 = 2131099721;

  public static int colorPrimary30 = 2131099722;

  public static int colorPrimary40 = 2131099723;

  public static int colorPrimary70 = 2131099724;

  public static int colorPrimaryBg = 2131099725;

  public static int colorPrimaryDark = 2131099726;

  public static int colorPrimaryDeep = 2131099727;

  /**
   * Identifiers are not contiguous: black_15 to black_20 skips a value, and the purple group
   * starts well beyond colorPrimaryDeep.
   */
  public static int purple_200 = 2131100654;

  public static int purple_500 = 2131100655;

  public static int purple_700 = 2131100656;

  public static int report_inspector_highlight_color = 2131100660;

  public static int teal_200 = 2131100674;

  public static int teal_700 = 2131100675;

  public static int warning_color = 2131100684;

  public static int white = 2131100685;

  public static int white_10 = 2131100686;

  public static int white_20 = 2131100687;

  public static int white_30 = 2131100688;

  public static int white_40 = 2131100689;

  public static int white_5 = 2131100690;

  public static int white_50 = 2131100691;

  public static int white_60 = 2131100692;

  public static int white_70 = 2131100693;

  public static int white_80 = 2131100694;

  public static int white_90 = 2131100695;

  private R$color() {}
}
