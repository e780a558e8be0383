// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** What endRestartGroup() gives: the composable hands in the lambda that composes it again. */
public interface ScopeUpdateScope {
    void updateScope(Function2<? super Composer, ? super Integer, Unit> block);
}
