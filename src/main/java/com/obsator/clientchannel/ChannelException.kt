/*
 * An Exception whose message property always returns null.
 */
package com.obsator.clientchannel

class ChannelException : Exception() {
    override val message: String?
        get() = null
}
