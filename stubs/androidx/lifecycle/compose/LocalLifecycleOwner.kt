// Stand-in for androidx.lifecycle:lifecycle-runtime-compose (built on Jetpack Compose, which only
// the stand-in in stubs/androidx/compose provides): the LifecycleOwner a composition runs under.
@file:JvmName("LocalLifecycleOwnerKt")
package androidx.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/** The LifecycleOwner of the view tree that hosts the composition (ComposeView provides it). */
@JvmField
val LocalLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    staticCompositionLocalOf { throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present") }
