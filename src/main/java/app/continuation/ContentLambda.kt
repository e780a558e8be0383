// Roles of ContentLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.continuation

import androidx.compose.runtime.b1
import androidx.compose.runtime.t2_2
import androidx.compose.ui.layout.LayoutCoordinates
import app.model.VipRechargeUiState
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.play_billing.s1_2
import com.obsator.swtich.UiLambda
import app.compose.bridge.n2_2
import app.compose.bridge.t1_2
import vip.recharge.FooterContent
import vip.recharge.PlanListContent
import vip.recharge.VipSingletons

/**
 * Keeps the arguments of one role together with switchCount, and role1 runs the role that
 * switchCount selects. The only constructor sets switchCount to 0.
 */
class ContentLambdaRoles {
    val switchCount: Int
    val source: Any?
    val state: Any?
    val controller: Any?
    val value: Any?
    val enabled: Boolean
    val callback: Any?
    fun role1() {
        when (switchCount) {
            0 -> {
                val editor = source as k2.m0
                val cursorState = editor.o
                val windowInfo = state as n2_2
                val manager = controller as v2.w0
                val textValue = value as d5.t
                val mapping = callback as d3_2
                val coordinates = input as LayoutCoordinates
                // The new coordinates are stored both on the editor and on its holder, if present,
                // before any state is recomputed.
                editor.h_2 = coordinates
                val holder = editor.d()
                if (holder != null) {
                    holder.b = coordinates
                }
                // When enabled is false, only the coordinates above are updated.
                if (enabled) {
                    // In Selection mode, t runs on the manager only when both Boolean states are
                    // true, otherwise q. States m and n are then refreshed, and cursorState is
                    // rebuilt from textValue.b. Cursor mode refreshes cursorState alone.
                    if (editor.a() == k2.c0.Selection) {
                        if ((editor.l as t2_2).getValue() as Boolean &&
                            ((windowInfo as t1_2).b as t2_2).getValue() as Boolean
                        ) {
                            manager.t()
                        } else {
                            manager.q()
                        }
                        (editor.m as t2_2).setValue(gb.a_2.B(manager, true))
                        (editor.n as t2_2).setValue(gb.a_2.B(manager, false))
                        (cursorState as t2_2).setValue(y4.m0.c(textValue.b))
                    } else if (editor.a() == k2.c0.Cursor) {
                        (cursorState as t2_2).setValue(gb.a_2.B(manager, true))
                    }
                    // Runs whatever the mode, as long as enabled is true.
                    k2.j0.r(editor, textValue, mapping)
                    val layoutHolder = editor.d()
                    if (layoutHolder != null) {
                        val session = editor.e
                        // The session update below needs every guard to pass: a session,
                        // editor.b() true, an inner holder for which x() is true, and an outer
                        // holder. Any failure silently skips it.
                        if (session != null && editor.b()) {
                            val inner = layoutHolder.b
                            if (inner != null && inner.x()) {
                                val outer = layoutHolder.c
                                if (outer != null) {
                                    val layoutResult = layoutHolder.a
                                    val transform = androidx.compose.runtime.f(inner, 2)
                                    val bounds = s1_2.z(inner)
                                    val boundsInOuter = inner.z(outer, false)
                                    // Only the session that is still active gets the update
                                    if (session.a.b.get() == session) {
                                        session.b.f(textValue, mapping, layoutResult, transform, bounds, boundsInOuter)
                                    }
                                }
                            }
                        }
                    }
                }
                return Unit
            }

        }
    }

    /**
     * Fixes switchCount to 0, so role1 always takes its first branch for objects built here.
     */
    constructor(source: k2.m0, enabled: Boolean, state: n2_2, controller: v2.w0, value: d5.t, callback: d3_2) {
        switchCount = 0
        this.source = source
        this.enabled = enabled
        this.state = state
        this.controller = controller
        this.value = value
        this.callback = callback
    }
}
