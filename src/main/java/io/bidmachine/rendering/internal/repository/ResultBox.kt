package io.bidmachine.rendering.internal.repository

/**
 * Wraps a suspend call's finished raw outcome as a boxed kotlin.Result, as Kotlin's own boxing does
 * for a suspend function that returns Result (Java can't name Result's constructor). A raw failure
 * value stays a failure.
 */
object ResultBox {
    @JvmStatic
    fun of(value: Any?): Any = Result.success(value)
}
