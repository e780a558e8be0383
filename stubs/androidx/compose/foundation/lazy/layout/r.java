// Stand-in: Jetpack Compose's LazyLayoutBeyondBoundsState under the minified name r: what a lazy layout
// tells its beyond-bounds node (a items per viewport, b first placed index, c whether any item is
// visible, d last placed index, getItemCount the item count). Compose is not served.
package androidx.compose.foundation.lazy.layout;

public interface r {
    int a();

    int b();

    boolean c();

    int d();

    int getItemCount();
}
