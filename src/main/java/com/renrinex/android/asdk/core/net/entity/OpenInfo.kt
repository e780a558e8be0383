package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data class to store the open id and its tokens.
 * ```
{
    "access_token": "<access_token>",
    "expires": 3600,
    "open_id": "<open_id>",
    "refresh_token": "<refresh_token>",
    "union_id": "<union_id>"
}
```
 */
@Serializable
data class OpenInfo(
    @SerialName("open_id")
    val openId: String = "",
    @SerialName("access_token")
    val accessToken: String = "",
    val expires: Int = 0,
    @SerialName("refresh_token")
    val refreshToken: String = "",
    @SerialName("union_id")
    val unionId: String = "",
)
