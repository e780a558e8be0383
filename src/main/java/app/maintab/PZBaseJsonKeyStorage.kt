package app.maintab

/** AndroidCacheStore's cached entry is the saved mini-game tab switch: its save time and the flag. */
typealias PZBaseJsonKeyStorage = CachedConfig

/** The cached switch value (CachedConfig.enabled). */
val CachedConfig.value: Boolean get() = enabled
