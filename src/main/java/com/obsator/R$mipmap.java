/*
 * Integer IDs for mipmap resources. bubble_tips_icon and icon_close share their names with
 * R$drawable fields but have different values.
 */
package com.obsator;

public final class R$mipmap {
	/**
	 * Differs from R$drawable.bubble_tips_icon (2131231175). Which resource is loaded depends on
	 * the class the field is read from.
	 */
	public static int bubble_tips_icon = 2131755008;

	public static int ic_launcher = 2131755009;

	public static int ic_launcher_round = 2131755010;

	public static int ic_warn = 2131755011;

	/**
	 * Differs from R$drawable.icon_close (2131231408). The two fields point to two resources.
	 */
	public static int icon_close = 2131755012;

	public static int pop_ic_lock = 2131755013;

	public static int pz_a_cancel_icon = 2131755014;

	/**
	 * Private and never called, so the class is never instantiated.
	 */
	private R$mipmap() {
	}
}
