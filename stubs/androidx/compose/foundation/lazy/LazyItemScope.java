// Stand-in for Compose foundation's LazyItemScope (see stubs/androidx/compose): the receiver of a lazy
// list item's content. The stand-in lays nothing out, so it has no members.
package androidx.compose.foundation.lazy;

public interface LazyItemScope extends f2.c_2 {
}
