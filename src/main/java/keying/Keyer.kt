package keying

import support.DecodeOptions

/** Gives a load's data its memory cache key, or null when it has none. */
interface Keyer {
    fun key(data: Any, options: DecodeOptions): String?
}
