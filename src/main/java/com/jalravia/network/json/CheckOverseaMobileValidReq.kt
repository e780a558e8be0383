/*
 * JSON request body carrying a list of package names plus an app string.
 */
package com.jalravia.network.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckOverseaMobileValidReq(
    @SerializedName("package_list")
    val packageList: List<String>,
    @SerializedName("app")
    val app: String
)
