package app.splash2

/**
 * A source that reports one result: e() suspends until the result exists and returns it
 * (StateChangeCollector waits on it before handing the result to its holder).
 */
interface i1_2 {
    suspend fun e(): Any?
}
