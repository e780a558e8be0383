/*
 * Integer ID for one array resource, held in a static field.
 */
package com.obsator;

public final class R$array {
	public static int bootstrap_config_endpoints = 2130903041;

	private R$array() {
	}
}
