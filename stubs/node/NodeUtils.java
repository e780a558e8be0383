// Stand-in for Jetpack Compose UI's TraversableNode helpers (not served; node.NodeUtils in the
// context-menu code). The stand-in keeps no node tree, so a node has no ancestors to visit.
package node;

import kotlin.jvm.functions.Function1;

public final class NodeUtils {
    private NodeUtils() {
    }

    /**
     * traverseAncestors(key, block): [visitor] gets each ancestor of [scope] whose traverse key is
     * [key], nearest first, until it answers false.
     */
    public static void traverseAncestors(NodeScope scope, Object key, Function1<Object, Object> visitor) {
    }
}
