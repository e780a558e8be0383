package app.config2

import java.util.AbstractMap

/**
 * Receives the config values of one request or fetch, keyed by config key.
 */
interface ConfigListener {
    fun onResult(result: AbstractMap<String, String?>)
}

/**
 * Receives the value of one config key, "" when it is absent.
 */
interface StringCallback {
    fun onValue(value: String)
}
