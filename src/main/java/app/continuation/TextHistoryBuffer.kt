/*
 * Keeps a singly linked list of d5.t values, newest at head, with each node linking to the older
 * one through lock. A value whose text c equals the head's replaces the head in place. Otherwise a
 * new node is pushed, tail is cleared and totalLength grows by the text's length.
 */
package app.continuation

import ads.bridge.Node

class TextHistoryBuffer {
    var head: Node? = null
    var tail: Node? = null
    var totalLength = 0
    var timestamp: Long? = null
    var changed: Boolean = false

    fun record(d: d5.t) {
        val text: y4.g = d.a
        changed = false
        if (d == head?.value) return
        if (text.c == head?.let { (it.value as d5.t).a.c }) {
            head?.value = d
        } else {
            head = Node(27, head, d)
            tail = null
            totalLength += text.c.length
            // Once the stored text exceeds the limit, the oldest entry is dropped
            if (totalLength > 100000) {
                // Walks to the second-oldest node so its link to the oldest can be cut. With a
                // single node, nothing is dropped even past the limit.
                var node = head
                if (node?.lock != null) {
                    while ((node?.lock as Node?)?.lock != null) {
                        node = node?.lock as Node?
                    }
                    totalLength -= (((node?.lock as Node).value as d5.t).a.c.length)
                    node?.lock = null
                }
            }
        }
    }
}
