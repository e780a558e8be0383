/*
 * Holds three string settings decoded with kotlinx.serialization, mapping the snake_case JSON keys
 * onto camelCase properties; absent keys take the defaults.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Encryption(
    @SerialName("private_key")
    val privateKey: String = "",
    @SerialName("apk_sign")
    val apkSign: String = "",
    @SerialName("debug_apk_sign")
    val debugApkSign: String = "",
)
