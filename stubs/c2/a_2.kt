// Stand-in: Compose's precondition helpers (InlineClassHelper) under the minified name c2.a_2 that the
// code calls: a = throwIllegalArgumentException (requirePrecondition), c = throwIllegalStateException
// (checkPrecondition); Compose is not served.
package c2

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)
}
