package app.language

/**
 * code uses underscore form such as "zh_tw", not BCP 47 hyphens.
 */
data class LanguageInfo(
    val code: String,        // Language code (e.g., "en", "zh_tw")
    val displayName: String, // Display name (e.g., "English", "繁體中文")
    val nativeName: String   // Native display name (e.g., "English", "繁體中文")
)
