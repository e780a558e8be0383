/*
 * Serializable request bundling app, user, channel, timestamp, device and package-name data.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, and every field except packageNames can be reassigned after
 * construction.
 */
@Serializable
data class GetPayListReq(

    @SerialName("app_id")
    var appId: String,
    var ts: Long,
    @SerialName("user_id")
    var userId: String,
    var channel: String,
    var device: DeviceInfo,
    @SerialName("package_names")
    val packageNames: List<String>,
)
