/*
 * Maps one game entry from JSON through Gson: its package name, numeric id and list of regions.
 */
package com.seldenia.booster.utils

import com.google.gson.annotations.SerializedName

data class LocalGame(
    @SerializedName("package")
    val packageName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("regions")
    val regions: List<String>
)
