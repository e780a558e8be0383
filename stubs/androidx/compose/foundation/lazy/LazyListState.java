// Stand-in: Compose foundation's LazyListState (Compose is not served): e its scroll position. The
// stand-in lays nothing out, so the position stays where the state was made.
package androidx.compose.foundation.lazy;

public final class LazyListState {
    public final LazyListScrollPosition e = new LazyListScrollPosition();
}
