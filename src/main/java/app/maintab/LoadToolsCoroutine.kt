/*
 * Builds a flow whose body is ToolsTabFetcher kind 0 and returns the first Boolean it emits.
 */
package app.maintab

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class LoadToolsCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val toolsFlow = flow<Boolean>(ToolsTabFetcher(0))
        return toolsFlow.first()
    }
}
