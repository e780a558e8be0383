/*
 * A function reference standing for newThread on UploadExecutorOwner. invoke wraps a Runnable in a
 * new, unstarted Thread, named by appending UploadManager.threadCounter through
 * HashHelper.appendAndBuild to the prefix "tddiag_upload_".
 */
package app.diag

import app.naming.ThreadNameBuilder
import app.parcel.HashHelper
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class UploadThreadFactory(arity: Int, receiver: Any?) : FunctionReference(arity, receiver), Function1<Any?, Any?> {
  override val name: String
    get() = "newThread"

  override fun getOwner(): KDeclarationContainer {
    return Reflection.getOrCreateKotlinClass(UploadExecutorOwner::class.java)
  }

  override fun getSignature(): String {
    return "newThread(Ljava/lang/Runnable;)Ljava/lang/Thread;"
  }

  override operator fun invoke(p1: Any?): Any? {
    val runnable = p1 as Runnable
    val builder = ThreadNameBuilder.newBuilder("tddiag_upload_")
    val threadName = HashHelper.appendAndBuild(UploadManager.threadCounter, builder)
    return Thread(runnable, threadName)
  }
}
