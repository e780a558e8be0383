/*
 * Restart callback stored by showRetryBar. It holds the arguments of one call and, when invoked
 * with a composer as its first argument, calls showRetryBar again with them and returns Unit. The
 * second argument is ignored.
 */
package app.ui.retry;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import compose.layout.Modifier2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import functions.ComposableFunction;

import kotlin.Unit;

public final class RetryBarContent implements Function2 {
    public final CosUploader state;
    public final Function0 action;
    public final Modifier2 modifier;
    public final String label;
    public final ComposableFunction content;
    public final int $changed;
    public final int $default;

    public RetryBarContent(CosUploader state, Function0 action, Modifier2 modifier, String label, ComposableFunction content, int $changed, int $default) {
        this.state = state;
        this.action = action;
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.$changed = $changed;
        this.$default = $default;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        u composer = (u) obj;
        // Bit 0 is ORed in before k.J. showRetryBar passes bit 0 of its $changed to composer.O and
        // also uses it to decide whether defaults are recomputed.
        int changed = k.J(this.$changed | 1);
        RetryActionBar.showRetryBar(this.state, this.action, this.modifier, this.label, this.content, composer, changed, this.$default);
        return Unit.INSTANCE;
    }
}
