package app.tracking

import app.compose.menu.AnchorNodeHolder
import app.units.DurationHolder
import app.vip.callback.VipRechargeCallbackAdapter
import input.PointerInputScope

/**
 * Pointer-input handlers by kind. Kind 2: the context-menu anchor's handler: each secondary-button
 * press goes, with its position, to the anchor's tryShowContextMenu (VipRechargeCallbackAdapter
 * kind 14), which opens the menu there.
 */
class AnchorCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            val host = target as AnchorNodeHolder
            val showMenu = VipRechargeCallbackAdapter(
                1, host, AnchorNodeHolder::class.java, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 14,
            )
            (p1 as PointerInputScope).onSecondaryPress { position -> showMenu.invoke(DurationHolder(position)) }
            Unit
        }
        else -> throw IllegalArgumentException("AnchorCallback kind $kind")
    }
}
