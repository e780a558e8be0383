/*
 * Holds the decoded SDK init reply, with the JSON keys package_names and login_method mapped to
 * camelCase properties.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys missing from the JSON still decode, and retcode then stays
 * -1.
 */
@Serializable
internal data class SDKInitRsp(
    val retcode: Int = -1,
    val errmsg: String? = null,
    val encryption: Encryption? = null,
    val hosts:Hosts? = null,
    @SerialName(value = "package_names")
    val packageNames : List<String>? = emptyList(),
    @SerialName(value = "login_method")
    val loginMethodList : List<LoginMethod>? = emptyList(),
)
