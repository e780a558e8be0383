/*
 * Holds one named integer value, mtp_app_name, read by static field access.
 */
package com.dallevex.mtp.dimens;

public final class R$string {

	private R$string() {}
	public static int mtp_app_name = 0x7f1302a5;
}
