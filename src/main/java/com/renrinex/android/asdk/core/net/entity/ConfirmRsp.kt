/*
 * Serializable response with only a return code and error message, and no data field.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
class ConfirmRsp(
    val retcode: Int,
    val errmsg: String,
)
