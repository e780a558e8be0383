// Stand-in for Jetpack Compose runtime's SaveableStateRegistry of one SaveableStateHolder entry
// (Compose is not served) under the minified name l1_2: made from the parent registry, the
// values restored for the entry and its holder; a() is what it saves (performSave). The stand-in
// composes no saveable providers, so it saves what was restored.
package androidx.compose.foundation.lazy.layout;

import java.util.LinkedHashMap;
import java.util.Map;

public final class l1_2 {
    public final Object parent;
    public final Object holder;
    private final Map<Object, Object> restored;

    public l1_2(Object parent, Map<?, ?> restored, Object holder) {
        this.parent = parent;
        this.holder = holder;
        this.restored = new LinkedHashMap<>(restored);
    }

    public Map<Object, Object> a() {
        return new LinkedHashMap<>(restored);
    }
}
