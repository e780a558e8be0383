/*
 * Serves as a reflectable reference to a no-argument DiagManager function: name, owner and
 * signature describe it, and invoking it queues a CacheWarmupTask for DiagManager's app context on
 * DiagManager's executor, returning Unit without waiting for the task.
 */
package app.diag

import android.content.Context
import aq.CacheWarmupTask
import java.util.concurrent.Executor
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class InitBuglyReference(arity: Int, f: Any?) :
    FunctionReference(arity, f),
    () -> Any? {
    override val name: String
        get() = "initBugly"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(DiagManager::class.java)

    override fun getSignature(): String = "initBugly()V"

    override fun invoke(): Any? {
        val context: Context = DiagManager.getAppContext()
        val executor: Executor = DiagManager.executor
        executor.execute(CacheWarmupTask(context, 1))
        return Unit
    }
}
