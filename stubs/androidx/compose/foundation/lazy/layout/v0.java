// Stand-in: Jetpack Compose foundation's LazyLayoutPrefetchState under the minified name v0 (what a lazy
// layout prefetches ahead of scrolling). Compose is not served and prefetches nothing.
package androidx.compose.foundation.lazy.layout;

public class v0 {
}
