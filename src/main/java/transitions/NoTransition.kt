package transitions

import requests.LoadError
import requests.LoadResult
import requests.LoadSuccess

/** No animation: the result goes straight to the target. */
class NoTransition(private val target: TransitionTarget, private val result: LoadResult) : Transition {
    override fun run() {
        when (result) {
            is LoadSuccess -> target.onSuccess(result.drawable)
            is LoadError -> target.onError(result.drawable)
        }
    }

    companion object {
        @JvmField
        val FACTORY: TransitionFactory = object : TransitionFactory {
            override fun create(target: TransitionTarget, result: LoadResult): Transition = NoTransition(target, result)
        }
    }
}
