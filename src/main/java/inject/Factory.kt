package inject

import provider.Provider

/** A provider of the dependency graph that builds its object on each get. */
interface Factory : Provider {
    override fun get(): Any
}
