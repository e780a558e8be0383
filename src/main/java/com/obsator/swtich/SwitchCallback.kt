package com.obsator.swtich

import java.util.AbstractMap

/**
 * Hands [listener] the config value of [key] once SwitchConfig.registerKeys has it (kind 1, the
 * only kind its callers create); a key the config lacks gives "".
 */
class SwitchCallback(
    private val kind: Int,
    private val key: String,
    private val listener: SwitchListener,
) : FlagSupplier {
    override fun onConfigUpdated(map: AbstractMap<*, *>) {
        when (kind) {
            1 -> listener.onRemoteConfig(map[key] as String? ?: "")
            else -> throw IllegalStateException("SwitchCallback kind $kind")
        }
    }
}
