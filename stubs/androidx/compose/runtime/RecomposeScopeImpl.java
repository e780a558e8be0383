// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The scope of one restart group. {@link #d} is the lambda that composes the group again (set
 * through updateScope or directly); invalidate() recomposes the composition that holds it.
 */
public final class RecomposeScopeImpl implements RecomposeScope, ScopeUpdateScope {
    public Object d;
    final CompositionImpl composition;

    RecomposeScopeImpl(CompositionImpl composition) {
        this.composition = composition;
    }

    @Override
    public void updateScope(Function2<? super Composer, ? super Integer, Unit> block) {
        d = block;
    }
}
