/*
 * Request body with two required fields, serialized under the keys login_id and mail.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SendVerifyCodeReq(
    @SerialName(value = "login_id")
    val loginId: String,
    val mail:String
)
