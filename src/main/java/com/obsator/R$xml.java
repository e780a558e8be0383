/*
 * Integer IDs for four XML resources, held as static fields and read by name.
 */
package com.obsator;

public final class R$xml {
	public static int data_extraction_rules = 2132148225;

	public static int file_paths = 2132148227;

	public static int network_security_config = 2132148235;

	public static int util_code_provider_paths = 2132148237;

	/**
	 * Private and unused inside the class, so it is never instantiated.
	 */
	private R$xml() {
	}
}
