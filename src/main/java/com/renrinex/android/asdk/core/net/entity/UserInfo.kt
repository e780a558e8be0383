/*
 * Serializable user profile; JSON key open_id maps to openId, and any missing field decodes as an
 * empty string.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(
    @SerialName("open_id")
    val openId: String = "",
    val logo: String = "",
    val name: String = "",
    val email: String = "",
    val phone: String = ""
)
