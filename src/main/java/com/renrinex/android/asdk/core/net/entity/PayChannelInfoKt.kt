/*
 * Formats a PayChannelInfo as one line listing every field except icon.
 */
@file:JvmName("PayChannelInfoKt")

package com.renrinex.android.asdk.core.net.entity

fun PayChannelInfo.string(): String {
    // A null initParams prints as "null".
    return "id: $id,name: $name,desc: $desc,initParams: $initParams,className: $className,verifyStatus: $verifyStatus"
}
