// Stand-in for Compose foundation's LazyGridItemScope (see stubs/androidx/compose): the receiver of a
// lazy grid item's content. The stand-in lays nothing out, so it has no members.
package androidx.compose.foundation.lazy.grid;

public interface LazyGridItemScope {
}
