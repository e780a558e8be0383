/*
 * Holds static int ids for three layouts, among them activity_booster_debug, which
 * BoosterDebugActivity inflates; no instances can be made.
 */
package com.obsator.booster;

public final class R$layout {
   public static int activity_booster_debug = 2131558429;
   public static int dialog_change_node = 2131558664;
   public static int dialog_vpn_config_guide = 2131558671;

   private R$layout() {
   }
}
