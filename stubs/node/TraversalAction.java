// Stand-in: Jetpack Compose UI's TraversableNode.Companion.TraverseDescendantsAction (what a visitor of
// a node tree tells the walk: go on, skip this node's subtree, or stop) under the name the lazy layout
// code gives it. Compose is not served and walks no node tree.
package node;

public enum TraversalAction {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
