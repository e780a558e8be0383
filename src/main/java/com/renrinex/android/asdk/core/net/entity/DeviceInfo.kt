/*
 * Holds device and app identity values serialized by kotlinx.serialization, with several
 * properties mapped to snake_case JSON keys.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding JSON that lacks any key fails.
 */
@Serializable
data class DeviceInfo(
    var source:String,
    @SerialName("app_version")
    var appVersion: String,
    var mac: String,
    @SerialName("user_agent")
    var userAgent: String,
    @SerialName("channel_source")
    var channelSource: String,
    var remark: String,
    var imei: String,
    var mid: String,
    var guid: String,
    @SerialName("login_token")
    var loginToken: String,
) {
    companion object {
        /**
         * A single shared instance with all ten fields empty; because the fields are var, changing
         * it changes it for every holder.
         */
        val EMPTY = DeviceInfo("","","","","","","","","","")
    }
}
