/*
 * Two-variant suspend lambda over a b0_2 worker h, chosen by f. Variant 0 hands the worker to
 * b0_2.a and returns its result. Variant 1 passes the worker's m and a fresh variant-0 instance to
 * gp.x_2.D, then maps the outcome or any exception to a resolution. It returns what n on the
 * worker's h gives for an x_2 built from that resolution.
 */
package androidx.work.impl

import androidx.work.`Logger$LogcatLogger`
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics

class y_2(
  worker: b0_2,
  completion: jo.d_2?,
  variant: Int,
) : lo.i_2(2, completion), (Any?, Any?) -> Any? {
  @JvmField
  var g: Int = 0

  @JvmField
  val f: Int = variant

  @JvmField
  val h: b0_2 = worker

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val variant = this.f
    val scope = p1 as kotlinx.coroutines.CoroutineScope?
    val completion = p2 as jo.d_2
    when (variant) {
      0 -> return (c(scope, completion) as y_2).f(Unit)
      else -> return (c(scope, completion) as y_2).f(Unit)
    }
  }

  override fun f(result: Any?): Any? {
    when (f) {
      0 -> {
        val label = this.g
        var value = result
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          eo.a_2.e(value)
        } else {
          eo.a_2.e(value)
          this.g = 1
          value = b0_2.a(this.h, this)
        }
        return value
      }
      else -> {
        // Runs the worker on its dispatcher and stores the outcome in a database transaction.
        val label = this.g
        val worker = this.h
        var value = result
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
        } else {
          eo.a_2.e(value)
        }
        // The resume path also runs eo.a_2.e inside this try, so an exception it throws is mapped
        // like one from the first run.
        val resolution: w_2? = try {
          if (label != 0) {
            eo.a_2.e(value)
          } else {
            val dispatcher = worker.m
            val block = y_2(worker, null, 0)
            this.g = 1
            value = gp.x_2.D(dispatcher, block, this)
            if (value === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
              return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
            }
          }
          value as w_2?
        } catch (e: u_2) {
          `WorkerWrapper$Resolution$ResetWorkerStatus`(e.b)
        } catch (e: CancellationException) {
          `WorkerWrapper$Resolution$Failed`(0)
        } catch (e: Throwable) {
          `Logger$LogcatLogger`.e().d(c0_2.a, "Unexpected error in WorkerWrapper", e)
          `WorkerWrapper$Resolution$Failed`(0)
        }
        val transactionResult = worker.h.n(x_2(0, resolution, worker))
        // A null from n fails this check and throws instead of being returned.
        Intrinsics.checkNotNullExpressionValue(transactionResult, "workDatabase.runInTransa\u2026          }\n            )")
        return transactionResult
      }
    }
  }

  override fun c(value: Any?, completion: jo.d_2): jo.d_2 {
    when (f) {
      0 -> return y_2(h, completion, 0)
      else -> return y_2(h, completion, 1)
    }
  }
}
