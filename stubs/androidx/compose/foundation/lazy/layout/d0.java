// Stand-in: the restart lambda of a lazy layout item's content under the minified name d0 (Compose
// is not served): kind 3 composes item index/key of an item provider (f0) again with its flags.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.k;
import androidx.compose.runtime.u;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class d0 implements Function2 {
    private final Object captured;
    private final int index;
    private final Object key;
    private final int flags;
    private final int kind;

    public d0(Object captured, int index, Object key, int flags, int kind) {
        this.captured = captured;
        this.index = index;
        this.key = key;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (this.kind != 3) {
            throw new IllegalStateException("d0 kind " + this.kind);
        }
        ((f0) this.captured).d(this.index, this.key, (u) composer, k.J(this.flags | 1));
        return Unit.INSTANCE;
    }
}
