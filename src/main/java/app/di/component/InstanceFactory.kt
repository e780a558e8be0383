package app.di.component

import app.di.AnalyticsParam

/** Builds one component of the graph from the instances the graph already holds. */
interface InstanceFactory {
    fun provide(componentProvider: AnalyticsParam): Any
}
