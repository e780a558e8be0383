/*
 * Restart lambda that Compose calls to run GameCardComponents.StatText again with the arguments
 * captured at construction. The Composer arrives as the first argument; the second must be an
 * Integer, and its value is not used.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import b3.TextStyleSpec;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class CardContentLambda implements Function2 {
    public final String changed;
    public final float defaultFlags;
    public final Modifier delegate;
    public final int delegateMethod;
    public final long element;
    public final TextStyleSpec label;
    public final int property;
    public final long value;
    public final long values;

    public CardContentLambda(String changed, Modifier delegate, long value, TextStyleSpec label, long values, long element, float defaultFlags, int property, int delegateMethod) {
        this.changed = changed;
        this.delegate = delegate;
        this.value = value;
        this.label = label;
        this.values = values;
        this.element = element;
        this.defaultFlags = defaultFlags;
        this.property = property;
        this.delegateMethod = delegateMethod;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Re-run the composable with the changed flags of the restarted group.
        int updatedChanged = androidx.compose.runtime.j_2.D(this.property | 1);
        // The property field holds the caller's original changed flags, which are recomputed above
        // with the low bit set. delegateMethod is passed through unchanged as the final argument.
        GameCardComponents.StatText(this.changed, this.delegate, this.value, this.label, this.values, this.element, this.defaultFlags, composer, updatedChanged, this.delegateMethod);
        return Unit.INSTANCE;
    }
}
