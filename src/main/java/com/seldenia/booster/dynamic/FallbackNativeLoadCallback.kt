/*
 * Stores the exception from a failed native load into the shared reference for later inspection.
 */
package com.seldenia.booster.dynamic

import kotlin.jvm.internal.Ref

internal class FallbackNativeLoadCallback(
    private val failure: Ref.ObjectRef<Exception?>,
) : SoDynamicLoader.LoadCallback {
    override fun onLoadFailed(e: Exception) {
        failure.element = e
    }
}
