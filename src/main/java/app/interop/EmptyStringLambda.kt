package app.interop

import kotlin.jvm.internal.Lambda

// Ignores its numeric argument and returns the empty string.
object EmptyStringLambda : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * A null or non-Number argument throws on the cast.
     */
    override fun invoke(p1: Any?): Any {
        (p1 as Number).toInt()
        return ""
    }
}
