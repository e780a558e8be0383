/*
 * Implements a two-argument suspend lambda whose variant f picks one of three bodies around the
 * stored block h. Each invoke first creates a fresh instance through c and then drives it with
 * f(Unit). That copy holds either the value just passed in (variants 0 and 2) or the argument
 * already captured in i (variant 1). Label g is set to 1 right before h runs, so a resume with
 * label 1 does not call h again.
 */
package androidx.lifecycle

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Suspend lambda shared by several call sites; the field f selects which body runs.
 */
class z_2 : lo.i_2, (Any?, Any?) -> Any? {
  // 0 - not started, 1 - suspending
  @JvmField
  var g: Int = 0

  @JvmField
  val f: Int

  @JvmField
  val h: (Any?, Any?) -> Any?

  @JvmField
  var i: Any? = null

  /**
   * Only this constructor sets variant 1, and c copies i forward, so the first value passed to
   * invoke is ignored for this variant.
   */
  constructor(block: (Any?, Any?) -> Any?, argument: Any?, completion: jo.d_2?) : super(2, completion) {
    f = 1
    h = block
    i = argument
  }

  constructor(block: (Any?, Any?) -> Any?, completion: jo.d_2?, variant: Int) : super(2, completion) {
    f = variant
    h = block
  }

  override fun c(value: Any?, completion: jo.d_2): jo.d_2 {
    when (f) {
      0 -> {
        val lambda = z_2(h, completion, 0)
        lambda.i = value
        return lambda
      }
      1 -> return z_2(h, this.i, completion)
      else -> {
        val lambda = z_2(h, completion, 2)
        lambda.i = value
        return lambda
      }
    }
  }

  override fun f(result: Any?): Any? {
    when (f) {
      0 -> {
        val label = this.g
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          eo.a_2.e(result)
        } else {
          eo.a_2.e(result)
          val scope = this.i as kotlinx.coroutines.CoroutineScope?
          this.g = 1
          if (h.invoke(scope, this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
          }
        }
        // Variant 0 discards the block's result and always completes with Unit.
        return Unit
      }
      1 -> {
        val label = this.g
        var value = result
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          eo.a_2.e(value)
        } else {
          eo.a_2.e(value)
          val argument = this.i
          this.g = 1
          // Whatever h returns, including the suspension marker, goes straight back to the caller.
          value = h.invoke(argument, this)
        }
        return value
      }
      else -> {
        val label = this.g
        var value = result
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          eo.a_2.e(value)
        } else {
          eo.a_2.e(value)
          val preferences = this.i as MutablePreferences?
          this.g = 1
          value = h.invoke(preferences, this)
          if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
            return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
          }
        }
        // On a resume, the resumed value itself must be MutablePreferences; null or another type
        // makes this cast throw.
        val preferences = value as MutablePreferences
        // Flag b is set only once h has produced its preferences, whether at once or after
        // resuming.
        preferences.b.set(true)
        return preferences
      }
    }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (f) {
      0 -> return (c(p1 as kotlinx.coroutines.CoroutineScope?, p2 as jo.d_2) as z_2).f(Unit)
      1 -> return (c(p1 as kotlinx.coroutines.CoroutineScope?, p2 as jo.d_2) as z_2).f(Unit)
      else -> return (c(p1 as MutablePreferences?, p2 as jo.d_2) as z_2).f(Unit)
    }
  }
}
