/*
 * Identity element for modifier chains. then returns the other modifier unchanged, and foldIn
 * returns the initial value without calling the operation. any reports true for every predicate.
 */
package compose.layout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class EmptyModifier implements Modifier2 {
    public static final EmptyModifier EmptyInstance = new EmptyModifier();

    @Override
    public String toString() {
        return "Modifier";
    }

    @Override
    public Modifier2 then(Modifier2 other) {
        return other;
    }

    @Override
    public boolean any(Function1 predicate) {
        return true;
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }
}
