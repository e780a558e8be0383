/*
 * Suspend retry predicate: it logs the failure it receives, passes gp.x_2.i a delay grown from the
 * attempt number, and answers true once that returns.
 */
package androidx.work.impl

import androidx.work.`Logger$LogcatLogger`

class j_2(
  arity: Int,
  completion: jo.d_2?,
) : lo.i_2(arity, completion), uo.g_2 {
  @JvmField
  var f: Int = 0

  @JvmField
  var g: Throwable? = null

  @JvmField
  var h: Long = 0L

  override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val exception = p2 as Throwable?
    val attempt = (p3 as Number).toLong()
    // A fresh instance per invoke keeps the exception and attempt in its own fields across a
    // suspension.
    val lambda = j_2(4, p4 as jo.d_2?)
    lambda.g = exception
    lambda.h = attempt
    return lambda.f(Unit)
  }

  override fun f(result: Any?): Any? {
    val label = this.f
    if (label != 0) {
      if (label != 1) {
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
      eo.a_2.e(result)
    } else {
      eo.a_2.e(result)
      val exception = this.g
      val attempt = this.h
      `Logger$LogcatLogger`.e().d(l_2.a, "Cannot check for unfinished work", exception)
      // Waits 30 s per attempt, capped at l_2.b, before retrying.
      val delay = Math.min(attempt * 30000, l_2.b)
      // Example: attempt 0 gives min(0, l_2.b) and attempt 2 gives min(60000, l_2.b).
      this.f = 1
      if (gp.x_2.i(delay, this) === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
        return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
      }
    }

    return true
  }
}
