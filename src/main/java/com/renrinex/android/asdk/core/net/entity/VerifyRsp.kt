/*
 * Serializable verification reply: an integer retcode plus an optional errmsg that defaults to
 * null.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
class VerifyRsp(
    val retcode: Int,
    val errmsg: String? = null
)
