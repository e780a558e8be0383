// Stand-in: Compose foundation's LazyListIntervalContent, a lazy list's content (Compose is not
// served).
package androidx.compose.foundation.lazy;

public final class LazyListIntervalContent {
}
