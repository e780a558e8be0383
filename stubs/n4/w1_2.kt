// Stand-in for Jetpack Compose UI's SemanticsModifierNode (not served) under the minified name n4.w1_2:
// y writes the node's semantics properties; O (isImportantForBounds), T (shouldClearDescendantSemantics)
// and m0 (shouldMergeDescendantSemantics) keep Compose's defaults unless the node overrides them.
package n4

interface w1_2 {
    fun O(): Boolean = true

    fun T(): Boolean = false

    fun m0(): Boolean = false

    fun y(properties: v4.a0)
}
