package app.monitor5

/**
 * The credential a third-party sign-in hands to the login request: the account id on that
 * service, its token (or authorization code) and one extra value (the PKCE verifier for VK,
 * empty for Google).
 */
data class DeviceIdProvider(val id: String, val token: String, val extra: String)
