/*
 * Provides an extension that returns the lowercase hex MD5 of a string's UTF-8 bytes.
 */
package app.system

import okio.ByteString.Companion.encodeUtf8

@JvmField
val defaultValue: Int = 0

private val preloaded by lazy { ".at?t.i" }

fun String.md5(): String {
    return encodeUtf8().md5().hex()
}
