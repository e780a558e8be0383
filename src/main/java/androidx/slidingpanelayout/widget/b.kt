/*
 * Wraps the upstream flow c and, when collected, runs one of six operators chosen by b, with d as
 * its operator-specific input. Variants 0, 3, 4 and the fallback wrap the collector and hand it to
 * an upstream collect, turning every result other than the suspension marker into Unit. Variants 1
 * and 2 are state machines on their own frame classes. They pass c and the collector to jp.c0_2.e
 * and read its result as a Throwable?. On a non-null result they call the function in d, variant 1
 * once and variant 2 repeatedly while it answers true.
 */
package androidx.slidingpanelayout.widget

import androidx.compose.foundation.text.selection.w0_2
import androidx.compose.runtime.u1_2
import jp.j_2
import jp.m_2
import jp.o_2
import kotlin.jvm.internal.Ref
import lo.i_2
import te.a0_2

/**
 * Flow operator shared by several call sites; the field b selects which operator runs.
 */
class b : jp.g_2 {
  @JvmField
  val b: Int

  @JvmField
  val c: jp.g_2

  @JvmField
  val d: Any?

  constructor(upstream: jp.g_2, operand: Any?, variant: Int) {
    b = variant
    c = upstream
    d = operand
  }

  /**
   * d must be both a lo.i_2, as cast here, and a two-argument function, as variant 4 casts it on
   * collection.
   */
  constructor(upstream: jp.g_2, action: (Any?, Any?) -> Any?) {
    b = 4
    c = upstream
    d = action as i_2
  }

  override fun b(collector: jp.h_2, completion: jo.d_2): Any? {
    when (this.b) {
      0 -> {
        val downstream = w0_2(1, collector, this.d as c_2)
        val value = this.c.b(downstream, completion)
        // Only the suspension marker passes through; any other upstream result is replaced by
        // Unit.
        return if (value !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) Unit else value
      }
      1 -> {
        val continuation: j_2
        // The passed frame is reused only if it is a j_2 with the top bit of f set, and that bit
        // is then cleared. For example, f = Int.MIN_VALUE + 1 becomes 1 and execution resumes in
        // state 1. Otherwise a new j_2 wraps completion.
        if (completion is j_2 && (completion.f and Int.MIN_VALUE) != 0) {
          completion.f = completion.f - Int.MIN_VALUE
          continuation = completion
        } else {
          continuation = j_2(this, completion)
        }
        var value = continuation.e
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var downstream = collector
        val owner: b
        when (continuation.f) {
          0 -> {
            eo.a_2.e(value)
            // Saved before the call so state 1 can restore owner and collector after a suspension.
            continuation.h = this
            continuation.i = downstream
            continuation.f = 1
            value = jp.c0_2.e(this.c, downstream, continuation)
            if (value === suspended) {
              return suspended
            }
            owner = this
          }
          1 -> {
            downstream = continuation.i
            owner = continuation.h
            eo.a_2.e(value)
          }
          2 -> {
            eo.a_2.e(value)
            return Unit
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val cause = value as Throwable?
        if (cause != null) {
          val action = owner.d as androidx.work.impl.constraints.g_2
          // Fields are cleared before state 2, which only returns Unit and needs neither.
          continuation.h = null
          continuation.i = null
          continuation.f = 2
          if (action.invoke(downstream, cause, continuation) === suspended) {
            return suspended
          }
        }
        return Unit
      }
      2 -> {
        val continuation: m_2
        if (completion is m_2 && (completion.f and Int.MIN_VALUE) != 0) {
          completion.f = completion.f - Int.MIN_VALUE
          continuation = completion
        } else {
          continuation = m_2(this, completion)
        }
        var value = continuation.e
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        var downstream = collector
        var attempt: Long
        val owner: b
        // Whether the upstream still has to be collected before its failure is checked.
        var collectUpstream: Boolean
        when (continuation.f) {
          0 -> {
            eo.a_2.e(value)
            attempt = 0L
            owner = this
            collectUpstream = true
          }
          // State 1 resumes after the upstream call suspended; its result is already in value, so
          // collection is not repeated.
          1 -> {
            attempt = continuation.k
            downstream = continuation.i
            owner = continuation.h
            eo.a_2.e(value)
            collectUpstream = false
          }
          2 -> {
            // State 2 resumes after the predicate suspended: false rethrows the saved cause, while
            // true advances the attempt and collects again.
            val previousAttempt = continuation.k
            val cause = continuation.j
            downstream = continuation.i
            owner = continuation.h
            eo.a_2.e(value)
            if (!(value as Boolean)) {
              throw cause
            }
            attempt = previousAttempt + 1L
            collectUpstream = true
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (true) {
          if (collectUpstream) {
            continuation.h = owner
            continuation.i = downstream
            continuation.j = null
            continuation.k = attempt
            continuation.f = 1
            value = jp.c0_2.e(owner.c, downstream, continuation)
            if (value === suspended) {
              return suspended
            }
          }
          collectUpstream = true
          val cause = value as Throwable? ?: return Unit
          val predicate = owner.d as androidx.work.impl.j_2
          // Owner, collector, cause and attempt are stored before the call because the predicate
          // may suspend and state 2 needs them.
          continuation.h = owner
          continuation.i = downstream
          continuation.j = cause
          continuation.k = attempt
          continuation.f = 2
          val retry = predicate.invoke(downstream, cause, attempt, continuation)
          if (retry === suspended) {
            return suspended
          }
          if (!(retry as Boolean)) {
            throw cause
          }
          // Example: a first failure reaches the predicate with attempt 0, and true makes it 1 so
          // upstream runs again. This repeats until a null result returns Unit or a false answer
          // rethrows the latest cause.
          attempt += 1L
        }
      }
      3 -> {
        val ref = Ref.BooleanRef()
        // Variant 3 requires the upstream to be a kp.j_2 and uses a fresh Ref.BooleanRef for each collection.
        val value = (this.c as kp.j_2).b(o_2(ref, collector, this.d as u1_2), completion)
        return if (value !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) Unit else value
      }
      4 -> {
        val downstream = w0_2(collector, this.d as (Any?, Any?) -> Any?)
        val value = this.c.b(downstream, completion)
        return if (value !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) Unit else value
      }
      else -> {
        // The fallback requires the upstream to be another b and d to be a te.a0_2.
        val value = (this.c as b).b(n4.j_2(collector, this.d as a0_2), completion)
        return if (value !== kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) Unit else value
      }
    }
  }
}
