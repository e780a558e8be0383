package compose.layout;

import functions.BoostListener;
import functions.ResultCallback;

public final class EmptyModifier implements Modifier2 {
    public static final EmptyModifier EmptyInstance = new EmptyModifier();

    @Override
    public String toString() {
        return "Modifier";
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        // Empty is the identity for then: the other modifier is returned as is.
        return other;
    }

    @Override
    public boolean any(ResultCallback predicate) {
        // Always true, so resolveComposed returns the empty modifier unchanged.
        return true;
    }

    @Override
    public Object foldIn(Object initial, BoostListener operation) {
        // Has no elements, so the initial value passes through unchanged.
        return initial;
    }
}
