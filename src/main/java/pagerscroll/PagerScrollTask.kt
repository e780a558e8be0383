package pagerscroll

import kotlin.coroutines.Continuation

/** A pager scroll run as a block. Kind 6 (the looping banner): scroll [state] to [page] at once. */
class PagerScrollTask(
    private val state: h2.c_2,
    private val page: Int,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            6 -> h2.e0.u(state, page)
            else -> throw IllegalStateException("PagerScrollTask kind $kind")
        }
    }
}
