/*
 * A function reference whose name, owner and JVM signature describe compare(Runnable, Runnable) on
 * UploadExecutorOwner.
 */
package app.diag

import java.util.concurrent.Future
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class FutureFirstComparator(arity: Int, receiver: Any?) : FunctionReference(arity, receiver), Function2<Any?, Any?, Any?> {
  override val name: String
    get() = "compare"

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(UploadExecutorOwner::class.java)
  }

  override fun getSignature(): String {
    return "compare(Ljava/lang/Runnable;Ljava/lang/Runnable;)I"
  }

  // Runnables that are Futures sort ahead of plain ones
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val runnable = p1 as Runnable
    val runnable1 = p2 as Runnable
    // A Future maps to 1 and a plain Runnable to 0, compared second against first: p1 a Future
    // with p2 plain gives 0.compareTo(1) = -1, and two of the same kind give 0.
    return (if (runnable1 is Future<*>) 1 else 0).compareTo(if (runnable is Future<*>) 1 else 0)
  }
}
