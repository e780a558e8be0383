package androidx.compose.foundation.lazy.layout;

import java.util.List;

public final class NestedPrefetchController {
    public final d1_2 f;
    public final List a;
    public final List[] b;
    public int c;
    public int d;
    public boolean e;

    public NestedPrefetchController(d1_2 owner, List states) {
        this.f = owner;
        this.a = states;
        // One slot per state. An empty list still gets its zero-length array before the check
        // throws.
        this.b = new List[states.size()];
        if (states.isEmpty()) {
            throw new IllegalArgumentException("NestedPrefetchController shouldn't be created with no states");
        }
    }
}
