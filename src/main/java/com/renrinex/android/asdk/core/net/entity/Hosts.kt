/*
 * Deserialized host lists; a missing key yields an empty list, while an explicit JSON null yields
 * null.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Hosts(
    val biz: List<String>? = emptyList(),
    @SerialName("beacon_report")
    val beaconReport: List<String>? = emptyList(),
)
