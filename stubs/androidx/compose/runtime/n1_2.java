// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import java.util.HashMap;
import java.util.Map;

/** The persistent CompositionLocalMap under its minified name: plus() leaves this map as it is. */
public final class n1_2 implements CompositionLocalMap, locals.LocalScope {
    public static final n1_2 EMPTY = new n1_2(new HashMap<>());

    private final Map<CompositionLocal<?>, Object> values;

    private n1_2(Map<CompositionLocal<?>, Object> values) {
        this.values = values;
    }

    public boolean contains(CompositionLocal<?> key) {
        return values.containsKey(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CompositionLocal<T> key) {
        return values.containsKey(key) ? (T) values.get(key) : key.getDefaultValue();
    }

    public n1_2 plus(ProvidedValue<?>... provided) {
        Map<CompositionLocal<?>, Object> copy = new HashMap<>(values);
        for (ProvidedValue<?> value : provided) {
            if (value.getCanOverride() || !copy.containsKey(value.getCompositionLocal())) {
                copy.put(value.getCompositionLocal(), value.getValue());
            }
        }
        return new n1_2(copy);
    }
}
