/*
 * Defaults give empty id and email, encryption "none" and flow "xtls-rprx-vision", and attrs is
 * optional.
 */
package com.seldenia.booster.dto

data class User(
    var attrs: Attrs?=null,
    var email: String="",
    var encryption: String="none",
    var flow: String="xtls-rprx-vision",
    var id: String=""
)
