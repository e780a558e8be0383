/*
 * Product query response; products defaults to null when the JSON leaves it out.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
data class GetProductRsp(
    val retcode: Int,
    val errmsg: String,
    val products: Map<String, Product>? = null,
)
