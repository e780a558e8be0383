/*
 * Holds static, non-final int view ids, with the et_ and btn_clear_ families in consecutive
 * blocks: et_address 2131362259 through et_session 2131362263. Names such as et_address,
 * btn_clear_port, commit_button and toolbar match the ids BoosterDebugActivity looks up.
 */
package com.obsator.booster;

public final class R$id {
   public static int btn_clear_address = 2131362085;
   public static int btn_clear_email = 2131362086;
   public static int btn_clear_flow = 2131362087;
   public static int btn_clear_port = 2131362088;
   public static int btn_clear_session = 2131362089;
   public static int btn_fl_cancel = 2131362096;
   public static int btn_fl_confirm = 2131362097;
   public static int btn_understand = 2131362110;
   public static int commit_button = 2131362161;
   public static int context_tv = 2131362178;
   public static int dialog_overlay = 2131362212;
   public static int et_address = 2131362259;
   public static int et_email = 2131362260;
   public static int et_flow = 2131362261;
   public static int et_port = 2131362262;
   public static int et_session = 2131362263;
   public static int title_view = 2131363516;
   public static int toolbar = 2131363520;
   public static int tv_message = 2131363576;
   public static int tv_title = 2131363607;

   private R$id() {
   }
}
