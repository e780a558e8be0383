// Stand-in for the mini-game runtime's Unity side (a host engine this build does not ship): the
// launcher hands it the host language tag once the runtime is up (kind 1). With no Unity runtime
// there is nothing to update, so it does nothing.
package com.unity3d.services.core.di

import android.content.Context

class m(private val context: Context, private val languageTag: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
