package transitions

import requests.LoadResult

/** Moves a target from what it shows to a load's result. */
interface Transition {
    fun run()
}

/** Makes the transition of one result to one target. */
interface TransitionFactory {
    fun create(target: TransitionTarget, result: LoadResult): Transition
}
