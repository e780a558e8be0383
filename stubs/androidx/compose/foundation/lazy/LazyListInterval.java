// Stand-in for Compose foundation's LazyListInterval (Compose is not served): one interval of a lazy
// list's items: its key and content-type functions (index in the interval -> value; a null key function
// keys the items by position) and the item content (scope, index in the interval, composer, flags).
package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.t;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class LazyListInterval implements t {
    private final Function1 key;
    private final Function1 type;
    private final Function4 item;

    public LazyListInterval(Function1 key, Function1 type, Function4 item) {
        this.key = key;
        this.type = type != null ? type : index -> null;
        this.item = item;
    }

    @Override
    public Function1 getKey() {
        return this.key;
    }

    @Override
    public Function1 getType() {
        return this.type;
    }

    public Function4 getItem() {
        return this.item;
    }
}
