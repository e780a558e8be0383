// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A State that can be written. */
public interface MutableState<T> extends State<T> {
    void setValue(T value);

    default T component1() {
        return getValue();
    }

    default Function1<T, Unit> component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
