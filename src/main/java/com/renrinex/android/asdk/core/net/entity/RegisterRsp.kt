/*
 * Decodes a registration reply into a numeric return code and an error message.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
data class RegisterRsp(
    val retcode: Int,
    val errmsg: String
)
