/*
 * Composable content lambda whose behaviour is fixed by kind, which each constructor sets. Kind 0
 * draws a default selection handle. When the captured packed size is specified, it emits a layout
 * node whose modifier is built from that size and places the handle inside it. Otherwise it calls
 * HandleComposables.defaultHandle directly on the given modifier. Kind 1 forwards a FloatProducer
 * and the packed value to y0.k_2.a.
 */
package app.ui.core;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Picks the branch in invoke: 0 takes the handle path, and any other value takes the
     * FloatProducer path.
     */
    public final int kind;
    public final long offset;
    public final Object modifier;

    public ContentLambda(long offset, Modifier modifier) {
        this.kind = 0;
        this.offset = offset;
        this.modifier = modifier;
    }

    public ContentLambda(FloatProducer floatProducer, long offset, int kind) {
        // Always 1, whatever the kind argument is, so this constructor can only produce the second
        // branch.
        this.kind = 1;
        this.modifier = floatProducer;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        long offsetValue = this.offset;
        Object object = this.modifier;
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) object;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // composer.shouldExecute reads the changed flags; when it reports no work, the
                // group is skipped and the earlier output is kept.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else if (offsetValue != 9205357640488583168L) {
                    // The value above is the packed form of an unspecified size
                    composer.startReplaceGroup(-1244013944);
                    // The two floats passed here come from offsetValue through l3.i_2.b and
                    // l3.i_2.a; the zeros and the trailing 12 are passed as given.
                    Modifier sizedModifier = androidx.compose.foundation.layout.k1_2.d(modifier, l3.i_2.b(offsetValue), l3.i_2.a(offsetValue), 0.0f, 0.0f, 12);
                    Alignment.Companion.getClass();
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.c, false);
                    long compositeKeyHashCode = composer.getCompositeKeyHashCode();
                    // Folds the 64-bit key hash into an int by XORing its halves, so
                    // 0x0000000100000002 gives 3.
                    int hash = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.h_2.c(composer, sizedModifier);
                    ComposeUiNode.Companion.getClass();
                    o2.z_2 factory = o2.h_2.b;
                    // Emitting a node needs an applier; without one, j_2.q is called and this path
                    // does not return normally.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.j_2.q();
                        throw null;
                    }
                    composer.startReusableNode();
                    // Creates the node on first composition and reuses the existing one on
                    // recomposition, so the property updates below apply in both cases.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.j_2.A(composer, measurePolicy, o2.h_2.e);
                    androidx.compose.runtime.j_2.A(composer, currentCompositionLocalMap, o2.h_2.d);
                    androidx.compose.runtime.j_2.p(composer, hash, o2.h_2.f);
                    androidx.compose.runtime.j_2.x(composer, o2.h_2.g);
                    androidx.compose.runtime.j_2.A(composer, materialized, o2.h_2.c);
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    HandleComposables.defaultHandle(null, composer, 0, 1);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1243644858);
                    HandleComposables.defaultHandle(modifier, composer, 0, 0);
                    composer.endReplaceGroup();
                }
                return unitResult;
            default:
                Composer composer2 = (Composer) composerArg;
                long size = offsetValue;
                Object element = this.modifier;
                ((Number) changedArg).intValue();
                // Kind 1 ignores the incoming changed flags and passes j_2.D(1) in their place.
                y0.k_2.a((FloatProducer) element, size, composer2, androidx.compose.runtime.j_2.D(1));
                return unitResult;
        }
    }
}
