package com.obsator.swtich

import java.util.AbstractMap

/**
 * Receives switch config values, keyed by config key.
 */
interface FlagSupplier {
    fun onConfigUpdated(map: AbstractMap<*, *>)
}
