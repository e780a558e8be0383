package app.carrier

import ads.AdLoadCall

/** Holds the loader that the splash screen's ad loads go through. */
class RepositoryHolder(val adLoader: AdLoader) {

    /** Loads one ad call; answers the loaded ad, or null when none was filled. */
    fun interface AdLoader {
        suspend fun load(call: AdLoadCall): Any?
    }
}
