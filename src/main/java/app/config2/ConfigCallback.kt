package app.config2

import java.io.Serializable
import java.util.AbstractMap

/**
 * Config result listener whose behaviour depends on [kind]:
 * 0 merges the result into the cached values in [payload] and forwards them to [target],
 * 1 forwards only the keys listed in [payload] to [target],
 * any other kind hands the value for the key in [payload] (or "") to [target].
 */
class ConfigCallback(val kind: Int, val payload: Serializable, val target: Any) : ConfigListener {

    /**
     * The kind decides how payload and target are cast, so a kind paired with other types fails
     * with a ClassCastException when a result arrives.
     */
    override fun onResult(result: AbstractMap<String, String?>) {
        when (kind) {
            0 -> {
                val payloadCopy = payload as HashMap<String, String?>
                val targetCopy = target as ConfigListener
                // This mutates the payload map itself: cached values already in it are kept, and
                // fetched values overwrite them for the same key.
                payloadCopy.putAll(result)
                targetCopy.onResult(payloadCopy)
            }

            1 -> {
                val payloadCopy = payload as Array<String>
                val targetCopy = target as ConfigCallback
                val filtered = HashMap<String, String?>()
                // Keys missing from the result are left out instead of being mapped to null.
                for (key in payloadCopy) {
                    if (result.containsKey(key)) {
                        filtered[key] = result[key]
                    }
                }
                RainbowConfig.LOG.debug("结果回调: ${RainbowConfig.keysToString(payloadCopy)} 进行回调.")
                targetCopy.onResult(filtered)
            }

            else -> {
                val payloadCopy = payload as String
                val targetCopy = target as StringCallback
                val value = result[payloadCopy]
                // A missing key and a null value both reach the callback as "".
                if (value == null) {
                    targetCopy.onValue("")
                } else {
                    targetCopy.onValue(value)
                }
            }
        }
    }
}
