/*
 * A one-argument function whose branch is fixed by kind b, each branch writing into the shared ref
 * c. Kind 0 adds the p state of each visited TraversablePrefetchStateNode to a list and returns
 * SkipSubtreeAndContinueTraversal, so nodes below a visited node are not visited. Kind 1 stores a
 * Throwable, and any other kind stores a Payload; both return Unit.
 */
package androidx.compose.foundation.lazy.layout

import callback.ResultCallback
import kotlin.jvm.internal.Ref
import node.TraversableNode
import node.TraversalAction
import payload.Payload

class p1_2(ref: Ref.ObjectRef<Any?>, kind: Int) : (Any?) -> Any? {
    @JvmField
    val b: Int = kind

    @JvmField
    val c: Ref.ObjectRef<Any?> = ref

    override fun invoke(o: Any?): Any? {
        val kind = this.b
        val ref = this.c
        when (kind) {
            0 -> {
                val node = o as TraversableNode
                val state = (node as TraversablePrefetchStateNode).p
                var states = ref.element as MutableList<v0>?
                if (states != null) {
                    states.add(state)
                } else {
                    // The list is created on the first visited node, so ref stays null if no node
                    // is visited.
                    states = mutableListOf(state)
                }
                ref.element = states
                return TraversalAction.SkipSubtreeAndContinueTraversal
            }
            1 -> {
                ref.element = o as Throwable
                return Unit
            }
            else -> {
                val payload = o as Payload
                ref.element = payload
                return Unit
            }
        }
    }
}
