// Stand-in: Jetpack Compose foundation's TraversablePrefetchStateModifierNode: the node that carries a
// lazy layout's prefetch state (p) so that an outer lazy layout can find its nested ones. Compose is
// not served and keeps no node tree.
package androidx.compose.foundation.lazy.layout;

import compose.layout.BaseNode;
import node.ContentProvider;

public final class TraversablePrefetchStateNode extends BaseNode implements ContentProvider {
    public static final String TRAVERSE_KEY = "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";

    public v0 p;

    public TraversablePrefetchStateNode(v0 prefetchState) {
        this.p = prefetchState;
    }

    @Override
    public Object getContent() {
        return TRAVERSE_KEY;
    }
}
