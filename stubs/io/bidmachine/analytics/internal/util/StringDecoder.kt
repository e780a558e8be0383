// Stand-in for the ad SDK's string-hiding helper (not served). It decodes nothing: it hands back the
// text it is given, as the StringFog stand-in does.
package io.bidmachine.analytics.internal.util

object StringDecoder {
    fun decode(text: String): String = text
}
