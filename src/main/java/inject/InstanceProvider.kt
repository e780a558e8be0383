package inject

/** Hands out one instance of the dependency graph (an ad loader, a session's pieces). */
interface InstanceProvider {
    fun get(): Any
}
