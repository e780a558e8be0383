package app.di

import app.di.component.QualifiedType

/**
 * The component graph as a factory sees it (app.firebase.support.ExecutorProviderFactory): it
 * hands out the instance bound under a qualified type.
 */
interface AnalyticsParam {
    fun get(type: QualifiedType): Any?
}
