// Stand-in for Compose foundation's LazyGridItemScopeImpl (see stubs/androidx/compose): the one scope
// that grid item contents receive.
package androidx.compose.foundation.lazy.grid;

public final class LazyGridItemScopeImpl implements LazyGridItemScope {
    public static final LazyGridItemScopeImpl INSTANCE = new LazyGridItemScopeImpl();

    private LazyGridItemScopeImpl() {
    }
}
