// Stand-in: Compose foundation's LazyItemScopeImpl, a lazy list's item scope (Compose is not served;
// the stand-in sizes no item).
package androidx.compose.foundation.lazy;

public final class LazyItemScopeImpl {
}
