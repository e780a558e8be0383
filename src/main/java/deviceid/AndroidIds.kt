package deviceid

/** The device's Settings.Secure android_id as GameIdentity uses it for a fallback game user id. */
object AndroidIds {
    /** The id trimmed, or null when the device gives none (GameIdentity then falls back to a new id). */
    @JvmStatic
    fun normalize(androidId: String): String? = androidId.trim().takeIf { it.isNotEmpty() }
}
