/*
 * Holds static int resource ids for two button background drawables; the private constructor
 * blocks instances.
 */
package com.obsator.booster;

public final class R$drawable {
   public static int bg_btn_cancel = 2131230974;
   public static int bg_btn_confirm = 2131230975;

   private R$drawable() {
   }
}
