/*
 * Request body that carries one keyword string, serialized with kotlinx.serialization.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
internal class GetConfigReq(
    val keyword: String = "",
)
