/*
 * A Function2 that the Compose runtime invokes with a composer and a changed value; it forwards
 * the captured item provider, density, state, focus and layout inputs, modifier and content lambda
 * to com.bumptech.glide.c_2.a and returns Unit. The constructor only stores arguments, so the
 * captured values stay fixed for every invocation.
 */
package lazygrid;

import app.interaction.FocusManager;
import app.interaction.Interactions;
import app.interaction.LayoutCoordinates;
import kotlin.Unit;
import app.splash2.ResourceKeys;
import app.ui.Modifier;

import compose.layout.Modifier2;

public final class LazyGridContent implements kotlin.jvm.functions.Function2 {
    public final Modifier2 density;
    public final FocusManager focusManager;
    public final Interactions interactions;
    public final LayoutCoordinates layoutCoordinates;
    public final ResourceKeys measureScope;
    public final boolean reverseLayout;
    public final app.function.ResultCallback contentLambda;
    public final Modifier modifier;
    public final LazyGridState state;
    public final LazyGridItemProvider itemProvider;

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.u composer_t = (androidx.compose.runtime.u) composer;
        ((Integer) changed).getClass();
        // The flag argument is a constant bit set run through androidx.compose.runtime.k.J, so the
        // constructor's changedFlags does not reach this call.
        com.bumptech.glide.c_2.a(this.itemProvider, this.density, this.state, this.focusManager, this.layoutCoordinates, this.interactions, this.measureScope, this.reverseLayout, this.modifier, this.contentLambda, composer_t, androidx.compose.runtime.k.J(1 | 1769520));
        return Unit.INSTANCE;
    }


    public LazyGridContent(LazyGridItemProvider itemProvider, Modifier2 density, LazyGridState state, FocusManager focusManager, LayoutCoordinates layoutCoordinates, Interactions interactions, ResourceKeys measureScope, boolean reverseLayout, Modifier modifier, app.function.ResultCallback contentLambda, int changedFlags) {
        super();
        this.itemProvider = itemProvider;
        this.density = density;
        this.state = state;
        this.focusManager = focusManager;
        this.layoutCoordinates = layoutCoordinates;
        this.interactions = interactions;
        this.measureScope = measureScope;
        this.reverseLayout = reverseLayout;
        this.modifier = modifier;
        this.contentLambda = contentLambda;
    }
}
