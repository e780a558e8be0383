package app.language

/**
 * What LanguageManager registers with SystemLanguageManager.addListener as: a system-language
 * listener. Nothing calls a member of it.
 */
interface AccessPolicy
