/*
 * A Function2 that the Compose runtime invokes with a composer; it forwards the captured density,
 * grid state, measure state, focus and layout inputs, modifier and content lambda to
 * com.bumptech.glide.d_2.c and returns Unit. Besides these it keeps two ints, startIndex and
 * spanCount, which go through androidx.compose.runtime.k.J as the final two arguments.
 */
package lazygrid;

import app.interaction.FocusManager;
import app.interaction.Interactions;
import app.interaction.LayoutCoordinates;
import kotlin.Unit;
import app.splash2.ResourceKeys;
import app.ui.Modifier;

import compose.layout.Modifier2;

public final class LazyGridItemComposable implements kotlin.jvm.functions.Function2 {
    public final int startIndex;
    public final Modifier2 density;
    public final FocusManager focusManager;
    public final Interactions focusState;
    public final LayoutCoordinates hoverState;
    public final ResourceKeys measureScope;
    public final boolean reverseLayout;
    public final app.function.ResultCallback contentLambda;
    public final Modifier modifier;
    public final LazyMeasureState measureState;
    public final int spanCount;
    public final LazyGridState state;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.u composer_t = (androidx.compose.runtime.u) composer;
        ((Integer) changed).getClass();
        // startIndex is ORed with 1 before conversion, so its lowest bit always arrives set;
        // spanCount passes through as stored.
        com.bumptech.glide.d_2.c(this.density, this.state, this.measureState, this.focusManager, this.measureScope, this.reverseLayout, this.modifier, this.hoverState, this.focusState, this.contentLambda, composer_t, androidx.compose.runtime.k.J(startIndex | 1), androidx.compose.runtime.k.J(spanCount));
        return Unit.INSTANCE;
    }

    public LazyGridItemComposable(Modifier2 density, LazyGridState state, LazyMeasureState measureState, FocusManager focusManager, ResourceKeys measureScope, boolean reverseLayout, Modifier modifier, LayoutCoordinates hoverState, Interactions focusState, app.function.ResultCallback contentLambda, int startIndex, int spanCount) {
        super();
        this.density = density;
        this.state = state;
        this.measureState = measureState;
        this.focusManager = focusManager;
        this.measureScope = measureScope;
        this.reverseLayout = reverseLayout;
        this.modifier = modifier;
        this.hoverState = hoverState;
        this.focusState = focusState;
        this.contentLambda = contentLambda;
        this.startIndex = startIndex;
        this.spanCount = spanCount;
    }
}
