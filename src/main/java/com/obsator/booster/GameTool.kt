/*
 * Parcelable record of a tool's name, link and icon strings.
 */
package com.obsator.booster

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameTool(
    val name: String,
    val link: String,
    val icon: String,
) : Parcelable
