/*
 * Request body with a single field, sent under the JSON key terminal_type.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetOverseaMobileBlackListReq(
    @SerializedName("terminal_type")
    val terminalType: String
)
