package provider

/**
 * A source of one value, looked up or built on each get: the dependency graph's provider (the
 * transport's event store and its package name, the ad loader's data source and settings).
 */
interface Provider {
    fun get(): Any?
}
