/*
 * Serializable response envelope: return code, error message, and data payload kept as a raw
 * string.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
data class ApiRsp(
    val retcode: Int,
    val errmsg: String,
    val data: String
)
