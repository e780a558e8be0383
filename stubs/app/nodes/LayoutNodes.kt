// Stand-in for Jetpack Compose UI's layout-node internals (not served) under the names the program's
// callbacks give them: a node's coordinator chain and its alignment lines, the ruler scope a
// placement provides rulers through, and modifier-tree traversal. Compose is not rebuilt: nothing
// is measured or drawn; the values handed in are kept and read back.
package app.nodes

import app.geometry.DensityValue
import app.layout.LineKey

/** One layer of a node's coordinator chain: its own alignment lines, its offset in [outer]. */
open class NodeLayer(@JvmField var outer: NodeLayer? = null) {
    @JvmField val lines: MutableMap<LineKey, Int> = LinkedHashMap()
    @JvmField var offset: Int = 0
}

/** A node's alignment-line state: the values measured for it and whether they need recalculating. */
class LinesState {
    @JvmField var dirty: Boolean = false
    @JvmField val lineValues: MutableMap<LineKey, Int> = LinkedHashMap()
}

/** A child node whose alignment lines a parent collects. */
open class LineOwner(private val inner: NodeLayer) {
    private val state = LinesState()
    private var placeOrder: Int = Integer.MAX_VALUE

    /** The place order (Integer.MAX_VALUE while the node is not placed). */
    fun order(): Int = placeOrder

    fun lines(): LinesState = state

    /** Takes the inner layer's lines as the node's lines again. */
    fun recalculate() {
        state.lineValues.clear()
        state.lineValues.putAll(inner.lines)
        state.dirty = false
    }

    fun innerLayer(): NodeLayer = inner
}

/**
 * A parent's alignment lines gathered from its children: a line's value is moved up through each
 * layer's offset to the owner's inner layer; a line met twice merges by its key's rule.
 */
class LineCalculator(@JvmField val owner: Any) {
    @JvmField val result: MutableMap<LineKey, Int> = LinkedHashMap()

    fun linesOf(layer: NodeLayer): Map<LineKey, Int> = layer.lines

    fun valueOf(layer: NodeLayer, key: LineKey): Int = layer.lines[key] ?: LineKey.UNSET

    companion object {
        @JvmStatic
        fun addLine(self: LineCalculator, key: LineKey, value: Int, layer: NodeLayer) {
            var position = value
            var current: NodeLayer? = layer
            val stop = (self.owner as LineOwner).innerLayer()
            while (current != null && current !== stop) {
                position += current.offset
                current = current.outer
            }
            val old = self.result[key]
            self.result[key] = if (old == null) position else key.merge(old, position)
        }
    }
}

/** A node's layout coordinates: its size (packed width/height ints) and its position in the root. */
class NodeCoordinates(private var size: Long, private var rootOffset: Long) {
    fun size(): Long = size

    /** [local] (a packed x/y float offset) in the root's coordinates. */
    fun toRoot(local: Long): Long {
        val x = Float.fromBits((local shr 32).toInt()) + Float.fromBits((rootOffset shr 32).toInt())
        val y = Float.fromBits(local.toInt()) + Float.fromBits(rootOffset.toInt())
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** Work the owner runs before a placement reads positions. */
class OwnerTasks {
    private val pending = ArrayList<Runnable>()

    fun flush() {
        val run = ArrayList(pending)
        pending.clear()
        run.forEach { it.run() }
    }
}

class NodeOwner {
    @JvmField val tasks = OwnerTasks()
}

/** The node a ruler scope provides for. */
class RulerNode(private val coordinates: NodeCoordinates, private val owner: NodeOwner) {
    fun coordinates(): NodeCoordinates = coordinates

    fun owner(): NodeOwner = owner
}

/** A placement's ruler scope: the rulers provided (ruler -> position) for [node]. */
class RulerScope(@JvmField val node: RulerNode) {
    @JvmField var active: Boolean = false
    /** The node's root offset when the rulers were last provided (unset: 9223372034707292159L). */
    @JvmField var offset: Long = 9223372034707292159L
    @JvmField var size: Long = 0L
    @JvmField val provided: MutableMap<Any, Int> = LinkedHashMap()

    fun provide(ruler: Any, value: Int) {
        provided[ruler] = value
    }
}

/** What a traversal does after one node. */
enum class TraversalAction { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

/** A node that other nodes are traversed from (holds its children). */
interface TraversableNode {
    fun children(): List<Any?>
}

object NodeUtils {
    /** Visits [root]'s descendants depth first; the visitor's TraversalAction steers the walk. */
    @JvmStatic
    fun traverse(root: Any?, visitor: (Any?) -> Any?) {
        walk(root, visitor)
    }

    private fun walk(node: Any?, visitor: (Any?) -> Any?): Boolean {
        val children = (node as? TraversableNode)?.children() ?: return true
        for (child in children) {
            when (visitor(child)) {
                TraversalAction.CancelTraversal -> return false
                TraversalAction.SkipSubtreeAndContinueTraversal -> continue
                else -> if (!walk(child, visitor)) return false
            }
        }
        return true
    }
}

/** A layout node's reference to its density (updated when the composition local changes). */
class LayoutNodeRef {
    @JvmField var density: DensityValue? = null

    fun update(value: DensityValue) {
        density = value
    }
}

/** A node held in an owner's list. */
open class OwnedNode
