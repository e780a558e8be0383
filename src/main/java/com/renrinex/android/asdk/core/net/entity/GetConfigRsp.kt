/*
 * Config reply in which every field has a default, so absent keys still decode and retcode falls
 * back to -1.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
internal data class GetConfigRsp(
    val retcode: Int = -1,
    val errmsg: String = "",
    val config: Map<String, String>? = emptyMap(),
    val timestamp: Int = 0,
)
