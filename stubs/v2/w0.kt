// Stand-in for Jetpack Compose foundation's text layout state (not served) under the minified name
// v2.w0: p() is the field's current value, b its offset mapping.
package v2

open class w0(private val value: Any?, @JvmField val b: Any?) {
    fun p(): Any? = value
}
