// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

/** A value handed down the composition; consume() gives the nearest provided one or the default. */
public abstract class CompositionLocal<T> {
    private final Function0<? extends T> defaultFactory;

    protected CompositionLocal(Function0<? extends T> defaultFactory) {
        this.defaultFactory = defaultFactory;
    }

    public T getDefaultValue() {
        return defaultFactory.invoke();
    }

    /** The value in the composition that composer runs ("LocalX.current"). */
    public final T getCurrent(Composer composer, int changed) {
        return composer.consume(this);
    }

    /** LocalX.current in source-form composables, in the composition that runs now. */
    public final T getCurrent() {
        Composer composer = u.current();
        if (composer == null) {
            throw new IllegalStateException("Not in a composition");
        }
        return composer.consume(this);
    }
}
