/*
 * Integer IDs for two animation resources, held as static fields.
 */
package com.obsator;

public final class R$anim {
	public static int pz_slide_in_up = 2130772024;

	public static int pz_slide_out_down = 2130772025;

	/**
	 * The private constructor keeps callers from creating instances, so the fields are reached
	 * only through the class name.
	 */
	private R$anim() {
	}
}
