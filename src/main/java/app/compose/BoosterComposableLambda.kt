// Roles of BoosterComposableLambda that nothing builds or calls, set aside unchanged (out of the build).
package app.compose

import android.util.Log
import androidx.compose.ui.graphics.Color
import app.image.ImageLoadingFlags
import app.async.RechargeUi
import booster.request.ReportDispatcher
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterGlobals
import com.obsator.R

/**
 * The selectors of BoosterComposableLambda that nothing builds (all but 1 RetryActionBar, 7 and 8 SessionTracker).
 */
class BoosterComposableLambdaRoles {
    /**
     * Chooses the branch invoke takes; 1, 7, 8 and any other unlisted value fall to the else
     * branch.
     */
    val selector: Int = 0

    // branches of the kind switch
    fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        // Each branch casts the untyped parameters to the types it needs, so a mismatched argument
        // throws at the cast; branch 3 returns the combined modifier, branch 6 returns what
        // handleStopResult gives, the rest return Unit.
        when (selector) {
            0 -> {
                val composer = param2 as androidx.compose.runtime.u
                val intValue = param3 as Int
                // Here R runs only when O returns false. The second argument is false only with
                // bit 4 set and bit 0 clear: 16 and 0x11 is 16, giving false, while 17 gives 17
                // and so true.
                if (!composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    composer.R()
                }
                return Unit
            }
            2 -> {
                val scope = param1 as lc.u
                val composer = param2 as androidx.compose.runtime.u
                var intValue = param3 as Int
                val modifier = o3.m.b
                // When bits 1 and 2 are both clear, one is set from composer.f(scope): 4 if it
                // returns true, 2 if not, so an input of 0 becomes 4 or 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.f(scope)) 4 else 2)
                }
                // The mask differs from branch 0: 18 and 0x13 is 18, giving false, but 19 keeps 19
                // and so gives true.
                if (composer.O(intValue and 1, (intValue and 0x13) != 18)) {
                    // The first path runs only when the value read through scope.b.s is an lc.g
                    // and ImageLoadingFlags.showLoadingIndicator is on; each path sits between a W
                    // call with its own key and p(false).
                    if ((scope.b.s as androidx.compose.runtime.t2_2).getValue() is lc.g && ImageLoadingFlags.showLoadingIndicator) {
                        composer.W(-1172322793)
                        val size = 60f
                        val zero = 0f
                        if (k5.f.a(size, zero) > 0) {
                            k5.f.a(size, zero)
                        }
                        // The flag argument keeps bits 1 to 3 of intValue and adds 0x30, so an
                        // intValue of 4 passes 0x34.
                        lc.l.g(
                            scope, v3.d0.l(modifier, s3.a_2(size, size, 0, true)), null, null, null, 0.0f, false,
                            composer, (intValue and 0xe) or 0x30, 254
                        )
                        composer.p(false)
                    } else {
                        composer.W(-1172184781)
                        d2.d_2.c(composer, x1.l.e(d2.k1_2.c, v3.d0.c(855638016), v3.d0.b))
                        composer.p(false)
                    }
                } else {
                    composer.R()
                }
                return Unit
            }
            3 -> {
                val modifier = param1 as o3.p
                val composer = param2 as androidx.compose.runtime.u
                composer.W(-2126899193)
                val color = (composer.j(v2.d1.a) as v2.c1).a
                val base = o3.m.b
                val changed = composer.e(color)
                var remembered = composer.L()
                // A new value is built from color and stored with h0 when e reports color as
                // changed or when L returned the very object androidx.compose.runtime.o.a;
                // otherwise the stored value is reused.
                if (changed || remembered === androidx.compose.runtime.o.a) {
                    remembered = androidx.compose.runtime.d_2(color, 2)
                    composer.h0(remembered)
                }
                // The cast to a function type is unchecked, so a stored value of another kind
                // fails only when it is called, not here.
                @Suppress("UNCHECKED_CAST")
                val result = modifier.b(s3.g.d(base, remembered as (Any?) -> Unit))
                composer.p(false)
                return result
            }
            4 -> {
                val composer = param2 as androidx.compose.runtime.u
                val intValue = param3 as Int
                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    RechargeUi.subjectHeader(io.bidmachine.s2_2.A(R.string.vip_recharge_slogan, composer), null, composer, 0)
                } else {
                    composer.R()
                }
                return Unit
            }
            5 -> {
                val composer = param2 as androidx.compose.runtime.u
                val intValue = param3 as Int
                if (composer.O(intValue and 1, (intValue and 0x11) != 16)) {
                    val alignment = o3.c_2.f
                    val base = o3.m.b
                    val measurePolicy = d2.p.d(alignment, false)
                    val keyHash = composer.T
                    // Folds the 64-bit key into an Int by xoring its high half into its low half:
                    // a key of 0x1_0000_0002 gives low 32 bits of 3.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.l()
                    val modifier = o3.a_2.c(composer, base)
                    val factory = n4.f.b
                    // measurePolicy, locals, hash and modifier are all computed before a0, then
                    // handed to the k.G, k.u and k.C calls below, each with its own n4.f key.
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    androidx.compose.runtime.k.G(composer, measurePolicy, n4.f.e_3)
                    androidx.compose.runtime.k.G(composer, locals, n4.f.d)
                    androidx.compose.runtime.k.u(composer, hash, n4.f.f)
                    androidx.compose.runtime.k.C(composer, n4.f.g)
                    androidx.compose.runtime.k.G(composer, modifier, n4.f.c)
                    x2.x1_2.b(
                        io.bidmachine.s2_2.A(R.string.tools_game_profile_bind_now, composer), null, Color.d,
                        sx.u7_2.q(12), c5.k.f, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 262058
                    )
                    composer.p(true)
                } else {
                    composer.R()
                }
                return Unit
            }
            6 -> {
                val success = param1 as Boolean
                val message = param2 as String
                // Reorders the arguments: param3 goes first to handleStopResult and the success
                // flag last.
                return HuHuSolteZo.handleStopResult(param3 as Int, message, success)
            }
            9 -> {
                val scope = param1 as y1.c_2
                val composer = param2 as androidx.compose.runtime.u
                var intValue = param3 as Int
                // Same bit fill and mask test as branch 2, driven by composer.f on a y1.c_2 scope.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.f(scope)) 4 else 2)
                }
                if (composer.O(intValue and 1, (intValue and 0x13) != 18)) {
                    d2.p.a(
                        x1.l.e(
                            d2.k1_2.b(d2.d_2.p(o3.m.b, 0.0f, y1.e.l, 1).b(d2.k1_2.a), y1.e.k_2),
                            scope.c,
                            v3.d0.b
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.R()
                }
                return Unit
            }
            else -> {
                val success = param1 as Boolean
                val message = param2 as String
                // Nothing is logged on success; a failure message goes to the hook, if set, and to
                // exactly one logger.
                if (!success) {
                    val msg = "stop request failed: $message"
                    // Reading the hook once into a local lets the null check and the call see the
                    // same value.
                    val hook = BoosterGlobals.logHook
                    if (hook != null) {
                        hook.invoke(5, "VpnClient", msg)
                    }
                    // android.util.Log is used only when BoosterGlobals.logger is null, so the
                    // warning never reaches both loggers.
                    if (BoosterGlobals.logger != null) {
                        val logger = BoosterGlobals.logger!!
                        logger.w("VpnClient", msg)
                    } else {
                        Log.w("VpnClient", msg)
                    }
                }
                return Unit
            }
        }
        return Unit
    }
}
