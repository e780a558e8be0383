/*
 * Holds integer resource identifiers for four mipmap images as static fields; the private
 * constructor blocks instantiation.
 */
package com.obsator.base_view;

public final class R$mipmap {
   public static int bg_blue_pop = 2131623936;
   public static int bg_top = 2131623937;
   public static int ic_finger = 2131623938;
   public static int ic_finger_src = 2131623939;

   private R$mipmap() {
   }
}
