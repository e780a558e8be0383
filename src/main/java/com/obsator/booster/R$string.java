/*
 * Holds static, non-final int ids for nine string resources; the private constructor keeps the
 * class from being instantiated.
 */
package com.obsator.booster;

public final class R$string {
   public static int alert = 2131951654;
   public static int cancel = 2131951780;
   public static int change_connecting_game_notice = 2131951783;
   public static int change_connecting_game_notice_back = 2131951784;
   public static int confirm = 2131951815;
   public static int game_boost_connect_fail = 2131951997;
   public static int start_booster_error_install_first = 2131952504;
   public static int started_successfully = 2131952505;
   public static int system_ok = 2131952515;

   private R$string() {
   }
}
