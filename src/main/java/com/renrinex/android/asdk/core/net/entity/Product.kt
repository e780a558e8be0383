/*
 * Serializable product record: only id is required, and other fields default to empty strings when
 * missing.
 */
package com.renrinex.android.asdk.core.net.entity

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val id: String,
    val name: String = "",
    val desc: String = "",
    val logo: String = "",
    val price: String = "",
    val unit: String = "",
    val symbol: String = ""
)
