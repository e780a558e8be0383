/*
 * Pairs one server address and port with its users, in a mutable list that can change in place.
 */
package com.seldenia.booster.dto

data class Vnext(
    var address: String,
    var port: Int,
    var users: MutableList<User>
)
