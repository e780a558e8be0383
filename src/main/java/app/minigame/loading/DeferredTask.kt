/*
 * Wraps one of six deferred actions as a no-argument function: kind chooses the branch, and index,
 * target and payload supply its inputs. Callers build it through a secondary constructor and call
 * invoke later. Kind 4 returns a descriptor array; every other kind returns Unit.
 */
package app.minigame.loading

import app.boost.ui.BoosterContentLambda
import app.booster2.SolteZoManager
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import app.descriptorimpl.EnumTypeDescriptor
import app.ipc2.Sequences
import app.tools.JumpData
import app.tools.JumpSource as JumpType
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.AppItem
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.FunctionItem

// Action whose behaviour is selected by [kind].
class DeferredTask private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : () -> Any? {

    /**
     * Fixes kind to 4, so index is the number of enum elements to describe and payload is the
     * enum's serial name.
     */
    constructor(index: Int, payload: String, target: EnumTypeDescriptor) :
        this(4, index, target, payload)

    constructor(target: Any?, index: Int, payload: Any?, kind: Int) :
        this(kind, index, target, payload)

    constructor(target: Lazy<Any?>, payload: Any?, index: Int, kind: Int) :
        this(kind, index, target, payload)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val listener = target as (Any?, Any?) -> Any?
                val text = payload as String
                listener.invoke(index, text)
            }
            1 -> {
                // The action runs only when selectNode accepts the index; a false result drops it
                // with no further effect.
                val manager = target as SolteZoManager
                val action = payload as () -> Any?
                if (manager.selectNode(index)) action.invoke()
            }
            2 -> {
                val callback = target as (Any?) -> Any?
                val link = (payload as AppItem).link
                // Kinds 2 and 3 differ only in the payload type they read and the jump type they
                // record; in both, index becomes the jump position.
                val type = JumpType.AppItem
                val position = index
                callback.invoke(JumpData(link, type, position))
            }
            3 -> {
                val callback = target as (Any?) -> Any?
                val link = (payload as FunctionItem).link
                val type = JumpType.FunctionItem
                val position = index
                callback.invoke(JumpData(link, type, position))
            }
            4 -> {
                val name = payload as String
                val descriptor = target as EnumTypeDescriptor
                val count = index
                // index must not exceed the size of descriptor.elementNames, or the loop reads
                // past the names. Example: name "Color", elementNames RED and GREEN and index 2
                // give objects named Color.RED and Color.GREEN, each with no child descriptors.
                val elements = arrayOfNulls<SerialDescriptor>(count)
                for (i in 0 until count) {
                    val element = Sequences.build(
                        name + "." + descriptor.elementNames[i],
                        StructureKind.OBJECT, arrayOf<SerialDescriptor>()
                    )
                    elements[i] = element
                }
                return elements
            }
            else -> {
                val content = target as BoosterContentLambda
                val text = payload as String
                // Submits the payload text with an empty list and the index, passing false as the
                // first flag.
                content.submit(false, text, emptyList<Nothing>(), index)
            }
        }
        return Unit
    }
}
