package compose.layout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Two modifiers, outer first: what then() makes of a modifier and the next one. */
public final class CombinedModifier implements Modifier2 {
    public final Modifier2 outer;
    public final Modifier2 inner;

    public CombinedModifier(Modifier2 outer, Modifier2 inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other == EmptyModifier.EmptyInstance ? this : new CombinedModifier(this, other);
    }

    /** Like EmptyModifier's and ComposedModifier's: true when the predicate holds for every element. */
    @Override
    public boolean any(Function1 predicate) {
        return outer.any(predicate) && inner.any(predicate);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return inner.foldIn(outer.foldIn(initial, operation), operation);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CombinedModifier && outer.equals(((CombinedModifier) other).outer)
                && inner.equals(((CombinedModifier) other).inner);
    }

    @Override
    public int hashCode() {
        return outer.hashCode() + 31 * inner.hashCode();
    }
}
