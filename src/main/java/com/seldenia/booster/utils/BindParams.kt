/*
 * Gathers what binding one socket to an Android network needs: the descriptor as both an int and a
 * FileDescriptor, the target network, the protocol, an optional transport type and socket index,
 * and a dual-send flag.
 */
package com.seldenia.booster.utils

import android.net.Network
import booster.request.NetworkType
import java.io.FileDescriptor

data class BindParams(
    val fd: Int,
    val fileDescriptor: FileDescriptor,
    val targetNetwork: Network,
    val protocol: String,
    val selectedNetwork: String,
    val transportType: NetworkType?,
    val socketIndex: Int?,
    val isDualSend: Boolean
)
