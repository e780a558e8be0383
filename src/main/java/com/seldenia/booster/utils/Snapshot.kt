/*
 * Pairs nullable main and backup hosts with the generation number they belong to.
 */
package com.seldenia.booster.utils

data class Snapshot(
    val mainHost: String?,
    val backupHost: String?,
    val generation: Long
)
