/*
 * Looks up an Executor in the DI graph under one of four pool qualifiers and wraps it as a
 * coroutine dispatcher with CoroutineBuilders.toDispatcher. The constructor's kind picks the
 * qualifier, and the companion object keeps one shared factory per pool for the graph to use.
 * Nothing is cached, so every provide call repeats the lookup and the wrapping.
 */
package app.firebase.support

import hf0.CoroutineBuilders
import app.di.AnalyticsParam
import app.di.component.InstanceFactory
import app.di.component.QualifiedType
import app.di.qualifiers.FirstPool
import app.di.qualifiers.FourthPool
import app.di.qualifiers.SecondPool
import app.di.qualifiers.ThirdPool
import java.util.concurrent.Executor

/** Builds the coroutine dispatcher the DI graph binds to each annotated [Executor] qualifier. */
class ExecutorProviderFactory(val kind: Int) : InstanceFactory {
    /**
     * A binding under the chosen qualifier that is not an Executor makes the cast throw
     * ClassCastException.
     */
    override fun provide(componentProvider: AnalyticsParam): Any =
        when (kind) {
            KIND_DEFAULT ->
                CoroutineBuilders.toDispatcher(
                    componentProvider.get(QualifiedType(FirstPool::class.java, Executor::class.java)) as Executor
                )
            KIND_SECOND ->
                CoroutineBuilders.toDispatcher(
                    componentProvider.get(QualifiedType(SecondPool::class.java, Executor::class.java)) as Executor
                )
            // Any kind other than 0, 1 or 2 takes the else branch and gets the fourth pool. That
            // includes 3 and also values outside the range, such as -1 or 9.
            KIND_THIRD ->
                CoroutineBuilders.toDispatcher(
                    componentProvider.get(QualifiedType(ThirdPool::class.java, Executor::class.java)) as Executor
                )
            else ->
                CoroutineBuilders.toDispatcher(
                    componentProvider.get(QualifiedType(FourthPool::class.java, Executor::class.java)) as Executor
                )
        }

    companion object {
        private const val KIND_SECOND = 1
        private const val KIND_THIRD = 2
        private const val KIND_FOURTH = 3

        /** Fourth-pool executor. */
        @JvmField
        val FOURTH_PROVIDER: ExecutorProviderFactory = ExecutorProviderFactory(KIND_FOURTH)

        /** Third-pool executor. */
        @JvmField
        val THIRD_PROVIDER: ExecutorProviderFactory = ExecutorProviderFactory(KIND_THIRD)

        /** Second-pool executor. */
        @JvmField
        val SECOND_PROVIDER: ExecutorProviderFactory = ExecutorProviderFactory(KIND_SECOND)

        /** Default (first-pool) executor dispatcher. */
        @JvmField
        val DEFAULT_PROVIDER: ExecutorProviderFactory = ExecutorProviderFactory(KIND_DEFAULT)

        /**
         * Being const, this is inlined at compile time, so declaring it after DEFAULT_PROVIDER
         * does not leave that instance with an uninitialized kind.
         */
        private const val KIND_DEFAULT = 0
    }
}
