/*
 * Packs thirteen unrelated callback bodies into one three-argument function type: modes 0 through
 * 11, plus a fallback for any other mode. Each body reads its own context from captured. Several
 * bodies are composable helpers that cast arg2 to the composer and arg3 to its changed bits, keep
 * derived values in composer slots across passes, and emit UI or return a modifier. The rest are
 * plain callbacks for a config fetch failure, a toast, a selection change, calls on captured qf0
 * objects and a VPN stop acknowledgement. Mode 3 builds a mode 4 instance around the size holder
 * it caches, so those two work as a pair. Every branch casts its inputs without checks, so an
 * argument of the wrong type for the mode ends in ClassCastException.
 */
package com.obsator.swtich

import android.content.Context
import android.util.Log
import androidx.compose.runtime.b1
import androidx.compose.runtime.c3_2
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.R
import com.tencent.minigame.wrapper.extendcommon.MiniGameToast
import com.tencent.minigame.wrapper.extendcommon.MiniGameToastViewProvider
import d5.t
import fetch.ConfigRequest
import app.tracking.n
import h4.s
import io.bidmachine.s2_2
import java.io.IOException
import app.continuation.c0
import app.continuation.g1_2
import app.continuation.u0
import k5.l
import app.state.value.o0
import app.state.value.r0
import androidx.compose.ui.Modifier
import app.compose.bridge.h1
import app.compose.PlayerCard
import profile.ProfileState
import app.async.RechargeUi
import app.monitor5.u7_2
import style.TextStyleSpec
import v2.w0
import v2.z0_2
import vpn.StopReceipts
import vpn.clientId
import app.vpn2.VpnClient
import kotlin.Unit
import app.ui.compose.x1_2
import y4.d0

class UiLambda(
    val captured: Any?,
    val mode: Int,
) : (Any?, Any?, Any?) -> Any? {
    constructor(mutex: qf0.c_2, owner: qf0.b_2) : this(mutex, 6)

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return when (mode) {
            0 -> {
                // Elapsed time is the current time minus the captured start; for example, a start
                // of 10000 and a now of 10350 report 350 ms. A null request reports an empty url,
                // and the branch returns null.
                val startTime = captured as Long
                val request = arg1 as ConfigRequest?
                val code = arg2 as Int
                val message = arg3 as String?
                val url = request?.url ?: ""
                AccessPolicy.logger.logFormattedArgs(
                    Log.INFO,
                    "请求配置全部配置时候, 失败 code {}, message {}, url: {}",
                    code,
                    message,
                    url
                )
                AccessPolicy.reportFetchFailure(code.toString(), message, System.currentTimeMillis() - startTime, url)
                null
            }
            // Returns whatever MiniGameToast.a returns; the Int taken from arg3 may be null.
            1 -> MiniGameToast.a(captured as MiniGameToastViewProvider, arg1 as Context, arg2 as CharSequence, arg3 as Int?)
            2 -> {
                val profileState = captured as ProfileState
                val composer = arg2 as u
                val changed = arg3 as Int
                // Modes 2 and 5 use the same gate. The first argument is the lowest bit of
                // changed, and the second is true unless changed and 0x11 equals exactly 16. For
                // example, changed 17 gives 16 and so false, while changed 1 gives 1 and so true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    PlayerCard(profileState.player, null, null, composer, 0)
                } else {
                    composer.R()
                }
                Unit
            }
            3 -> {
                // Keeps the minimum field size in sync with style, density, direction and typeface.
                val style = captured as TextStyleSpec
                val composer = arg2 as u
                val empty = o.a
                composer.W(1582736677)
                val density = composer.j(h1.h) as Density
                val fontFamilyResolver = composer.j(h1.k_2) as c5.d_2
                val layoutDirection = composer.j(h1.n) as LayoutDirection
                // or, unlike ||, evaluates both checks on every pass, and the same holds for
                // resolverChanged below.
                val styleChanged = composer.f(style) or composer.d(layoutDirection.ordinal)
                var cachedStyle = composer.L()
                // Each cached value in this branch follows the same pattern. The value read back
                // with L is reused unless an input check reports a change or it still equals o.a;
                // in that case it is recomputed and written back with h0.
                if (styleChanged || cachedStyle == empty) {
                    cachedStyle = d0.h(style, layoutDirection)
                    composer.h0(cachedStyle)
                }
                val resolvedStyle = cachedStyle as TextStyleSpec
                val resolverChanged = composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
                var cachedTypeface = composer.L()
                if (resolverChanged || cachedTypeface == empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    val fontWeight = spanStyle.c ?: c5.k.g_2
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    cachedTypeface = (fontFamilyResolver as c5.e).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composer.h0(cachedTypeface)
                }
                val typeface = cachedTypeface as c3_2
                var cachedSize = composer.L()
                // The size holder is created only once per slot. Later passes reuse the same
                // object and update its fields in place below.
                if (cachedSize == empty) {
                    val value = typeface.getValue()
                    val size = g1_2()
                    cachedSize = size
                    size.a = layoutDirection
                    size.b = density
                    size.c = fontFamilyResolver
                    size.d = style
                    size.e = value
                    size.f = u0.b(style, density, fontFamilyResolver)
                    composer.h0(cachedSize)
                }
                val minSize = cachedSize as g1_2
                val value = typeface.getValue()
                // Any difference in direction, density, resolver, resolved style or typeface value
                // rewrites all five fields and recomputes f with u0.b, so f always matches the
                // inputs stored next to it.
                if (layoutDirection != minSize.a || density != minSize.b || fontFamilyResolver != minSize.c || resolvedStyle != minSize.d || value != minSize.e) {
                    minSize.a = layoutDirection
                    minSize.b = density
                    minSize.c = fontFamilyResolver
                    minSize.d = resolvedStyle
                    minSize.e = value
                    minSize.f = u0.b(resolvedStyle, density, fontFamilyResolver)
                }
                val companion = o3.m.b
                val sizeChanged = composer.h(minSize)
                var cachedMeasure = composer.L()
                // The mode 4 lambda holds minSize itself and reads f only when it is invoked. The
                // in-place updates above are therefore seen without rebuilding the lambda.
                if (sizeChanged || cachedMeasure == empty) {
                    cachedMeasure = UiLambda(minSize, 4)
                    composer.h0(cachedMeasure)
                }
                val content = l4.b0.j(companion, cachedMeasure as (Any?, Any?, Any?) -> Any?)
                composer.p(false)
                content
            }
            4 -> {
                val minSize = captured as g1_2
                val measureScope = arg1 as r0
                val measurable = arg2 as o0
                val constraints = arg3 as k5.a_2
                // minSize.f packs width in the high 32 bits and height in the low 32 bits. For
                // example, (120 shl 32) or 48 gives width 120 and height 48. Each value is then
                // clamped by coerceIn; with bounds of 0 and 100, a width of 120 becomes 100.
                // coerceIn throws if its lower bound exceeds its upper bound.
                val size = minSize.f
                val value = constraints.a_5
                val minWidth = k5.a_2.j(value)
                val bounds = constraints.a_5
                val placeable = measurable.O(
                    k5.a_2.a(
                        (size shr 32).toInt().coerceIn(minWidth, k5.a_2.h(bounds)),
                        value,
                        0,
                        (0xffffffffL and size).toInt().coerceIn(k5.a_2.i(bounds), k5.a_2.g(bounds)),
                        0,
                        10
                    )
                )
                val width = placeable.b
                val height = placeable.c
                val placeBlock = androidx.compose.foundation.lazy.layout.m(placeable, 6)
                // The branch returns the result of Z, which is given the placeable's b and c and a
                // block built from the placeable.
                measureScope.Z(width, height, emptyMap<Any?, Any?>(), placeBlock)
            }
            5 -> {
                val sliceableList = captured as ArrayList<*>
                val composer = arg2 as u
                val changed = arg3 as Int
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    RechargeUi.ItemList(sliceableList, d2.d_2.q(o3.m.b, 0.0f, 32f, 0.0f, 0.0f, 13), 0.0f, 0.0f, composer, 48)
                } else {
                    composer.R()
                }
                Unit
            }
            6 -> {
                val mutex = captured as qf0.c_2
                qf0.c_2.h_2.set(mutex, null)
                mutex.f(null)
                Unit
            }
            7 -> {
                val semaphore = captured as qf0.h
                semaphore.b()
                Unit
            }
            8 -> {
                val text = captured as b1
                val innerTextField = arg1 as (Any?, Any?) -> Any?
                val composer = arg2 as u
                var changed = arg3 as Int
                // When changed has none of the bits in 6, one of them is filled in from
                // h(innerTextField): 4 if it returns true, 2 otherwise. For example, changed 1
                // with h true becomes 5. Then 5 and 0x13 is 1, not 18, so the second gate argument
                // is true, and innerTextField later receives 5 and 0xe, which is 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.h(innerTextField)) 4 else 2)
                }
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = d2.d_2.n(d2.k1_2.a, 8)
                    val measurePolicy = d2.p.d(o3.c_2.e, false)
                    val compoundKey = composer.T
                    // Folds the 64-bit compound key into an Int by xoring its halves; a high half
                    // of 1 and a low half of 3 give 2.
                    val keyHash = (compoundKey ushr 32 xor compoundKey).toInt()
                    val localMap = composer.l()
                    val materialized = o3.a_2.c(composer, modifier)
                    val factory = n4.f.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.k.G(composer, measurePolicy, n4.f.e_3)
                    androidx.compose.runtime.k.G(composer, localMap, n4.f.d)
                    androidx.compose.runtime.k.u(composer, keyHash, n4.f.f)
                    androidx.compose.runtime.k.C(composer, n4.f.g)
                    androidx.compose.runtime.k.G(composer, materialized, n4.f.c)
                    // Shows the hint only while the field is empty.
                    if ((text.getValue() as String).length == 0) {
                        composer.W(-2023198364)
                        x1_2.b(
                            s2_2.A(R.string.tools_game_profile_enter_player_tag, composer),
                            null,
                            Color.b(Color.d, 0.5f),
                            0L,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            TextStyleSpec(
                                0L,
                                u7_2.q(12),
                                null,
                                0L,
                                0,
                                0L,
                                16777213
                            ),
                            composer,
                            384,
                            12582912,
                            131066
                        )
                    } else {
                        composer.W(-2030904592)
                    }
                    composer.p(false)
                    innerTextField.invoke(composer, changed and 0xe)
                    composer.p(true)
                } else {
                    composer.R()
                }
                Unit
            }
            9 -> {
                val selectionState = captured as t2.g
                var start = arg1 as Int
                var end = arg2 as Int
                val relativeToOriginal = arg3 as Boolean

                var accepted = true
                // When relativeToOriginal is false, both ends are first mapped through
                // selectionState.v.f. When it is true, they are used as given.
                if (!relativeToOriginal) {
                    start = selectionState.v.f(start)
                }
                if (!relativeToOriginal) {
                    end = selectionState.v.f(end)
                }

                // The result is true only when u is set, the range differs from the current
                // selection and both ends lie within the text length. The selection packs its
                // start in the high 32 bits and its end in the low 32 bits. For example, with a
                // 5-character text and a selection of 2 and 2, the range 1 to 4 is accepted and
                // passed to onValueChange. The range 2 to 2 returns false with no calls, and 3 to
                // 9 returns false after v(false) and s(c0.None).
                if (selectionState.u) {
                    val selection = selectionState.s.b
                    val selectionStart = (selection shr 32).toInt()
                    val selectionEnd = (4294967295L and selection).toInt()

                    if (start != selectionStart || end != selectionEnd) {
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= selectionState.s.a.c.length) {
                            // A non-empty range that came through the v.f mapping calls j(true) on
                            // w_2. A collapsed range, or one relative to the original text, gets
                            // v(false) and s(c0.None) instead.
                            if (!relativeToOriginal && start != end) {
                                selectionState.w_2.j(true)
                            } else {
                                val manager = selectionState.w_2
                                manager.v(false)
                                manager.s(c0.None)
                            }
                            val onValueChange = selectionState.t.v
                            val annotatedText = selectionState.s.a
                            val range = d0.b(start, end)
                            onValueChange.invoke(t(annotatedText, range, null))
                        } else {
                            val manager = selectionState.w_2
                            manager.v(false)
                            manager.s(c0.None)
                            accepted = false
                        }
                    } else {
                        accepted = false
                    }
                } else {
                    accepted = false
                }
                return accepted
            }
            10 -> {
                val manager = captured as w0
                val modifier = arg1 as Modifier
                val composer = arg2 as u
                composer.W(1980580247)
                val density = composer.j(h1.h) as Density
                var cachedSize = composer.L()
                val empty = o.a
                // The size state is created once and kept in its slot. The center lambda is
                // rebuilt when manager changes and the size updater when density changes, and both
                // share the same magnifierSize state, so a size written by one is read by the
                // other.
                if (cachedSize == empty) {
                    cachedSize = androidx.compose.runtime.k.A(l(0L))
                    composer.h0(cachedSize)
                }
                val magnifierSize = cachedSize as b1

                val managerChanged = composer.h(manager)
                var cachedCenter = composer.L()
                if (managerChanged || cachedCenter == empty) {
                    cachedCenter = su.h(5, manager, magnifierSize)
                    composer.h0(cachedCenter)
                }
                val sourceCenter = cachedCenter as () -> Any?

                val densityChanged = composer.f(density)
                var cachedSizeUpdate = composer.L()
                if (densityChanged || cachedSizeUpdate == empty) {
                    cachedSizeUpdate = z0_2(density, magnifierSize, 0)
                    composer.h0(cachedSizeUpdate)
                }
                val onSizeChanged = cachedSizeUpdate as (Any?) -> Any?

                val content = o3.a_2.a(modifier, n(4, sourceCenter, onSizeChanged))
                composer.p(false)
                // Returns the modifier built from the arg1 modifier, rather than Unit.
                content
            }
            11 -> {
                val selectionState = captured as k2.n0
                val change = arg2 as s
                val position = change.c
                // Only arg2 is read here: its c value is passed to selectionState.c.d together
                // with v2.w.d.
                selectionState.c.d(position, v2.w.d)
                Unit
            }
            else -> {
                // Reached by every mode outside 0 through 11. On success, a stored receipt is
                // cleared only when it starts with this client's id followed by a colon. For
                // example, for client id abc, a receipt abc:17 is cleared and xyz:17 is left in
                // place.
                val client = captured as VpnClient
                val isSuccess = arg1 as Boolean
                val level = 5
                if (isSuccess) {
                    try {
                        val existing = StopReceipts.store().read()
                        if (existing != null && existing.startsWith("${client.clientId}:")) {
                            StopReceipts.store().clear(existing)
                        }
                    } catch (e: IOException) {
                        val logCallback = BoosterGlobals.logCallback
                        if (logCallback != null) {
                            logCallback.invoke(level, "VpnClient", "Could not clear backend stop receipt")
                        }
                        if (BoosterGlobals.logger != null) {
                            val logger = BoosterGlobals.logger
                            logger!!.w("VpnClient", "Could not clear backend stop receipt")
                        } else {
                            Log.w("VpnClient", "Could not clear backend stop receipt")
                        }
                    }
                } else {
                    // An unacknowledged stop leaves any stored receipt untouched and only logs,
                    // through the same callback-plus-logger path.
                    val logCallback = BoosterGlobals.logCallback
                    if (logCallback != null) {
                        logCallback.invoke(level, "VpnClient", "VPN stop not acknowledged")
                    }
                    if (BoosterGlobals.logger != null) {
                        val logger = BoosterGlobals.logger
                        logger!!.w("VpnClient", "VPN stop not acknowledged")
                    } else {
                        Log.w("VpnClient", "VPN stop not acknowledged")
                    }
                }
                Unit
            }
        }
    }
}
