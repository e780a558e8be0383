// Roles of e0 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout

import androidx.compose.ui.Alignment
import boostaction.BoostHandler
import boostclick.BoostClickListener
import boostinfo.BoostGameInfo
import boostinfo.BoostStatus
import app.boost2.BoostTimer
import com.obsator.R
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.ServiceGameInfo
import com.obsator.view.PZMainNormalItemView
import com.obsator.view.PZMainPodiumBaseView
import gameinfo.GameInfoMerger
import app.ui.compose.f2_2

// Holds the captured values of several callbacks; b selects which body runs.
/**
 * The kinds of e0 that nothing builds (all but 5 PZMainNormalItemView and 6 PZMainPodiumBaseView; 9 is built by glide
 * d_2.showStackedContent, which only the uncalled showDirectionalBox calls), with the constructors of kinds 0, 2 and 10.
 */
class e0Roles {
    /**
     * Kind 0 keeps index in d and does not store changed, so invoke passes a fixed k.J(1) for this
     * kind.
     */
    constructor(
        owner: f0,
        key: Any?,
        index: Int,
        content: Any?,
        changed: Int
    ) {
        b = 0
        e = owner
        c = key
        d = index
        f_3 = content
    }

    /**
     * Kind 2 stores changed in d, and invoke ORs 1 into it before k.J; for example, changed 4
     * becomes 5.
     */
    constructor(
        first: Any?,
        modifier: o3.p?,
        callback: ((Any?) -> Any?)?,
        changed: Int
    ) {
        b = 2
        c = first
        e = modifier
        f_3 = callback
        d = changed
    }

    /**
     * Kind 10 stores defaults in d, not changed; invoke passes a fixed k.J(1) and then d as a
     * separate last argument.
     */
    constructor(
        modifier: o3.p?,
        value: y1.c_2?,
        callback: ((Any?) -> Any?)?,
        changed: Int,
        defaults: Int
    ) {
        b = 10
        e = modifier
        c = value
        f_3 = callback
        d = defaults
    }

    /**
     * Kind selector read by invoke. These constructors set only 0, 2 or 10, and any value that no
     * branch names, such as 5 or 6, falls to the else branch.
     */
    @JvmField val b: Int
    /**
     * Untyped slot whose real type depends on b, as do c and f_3; invoke casts them per kind, so a
     * slot that does not match the kind fails with ClassCastException at the cast.
     */
    @JvmField val e: Any?
    @JvmField val c: Any?
    @JvmField val d: Int
    @JvmField val f_3: Any?

    // branches of the kind switch
    fun invoke(first: Any?, second: Any?) {
        // In every branch first must be the composer; second is never read.
        when (b) {
            0 -> {
                val owner = e as f0
                val composer = first as androidx.compose.runtime.u
                // The kind-0 arguments go in owner, key, index, content order, matching the
                // constructor's parameters.
                l.d(owner, c, d, f_3, composer, androidx.compose.runtime.k.J(1))
            }
            1 -> {
                val target = e as l1_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                target.e(c, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            2 -> {
                val modifier = e as o3.p
                // The unchecked function cast cannot check parameter types, so a wrong lambda
                // fails only later, when it is called.
                val callback = f_3 as (Any?) -> Any?
                val composer = first as androidx.compose.runtime.u
                eu.d_2.a(c, modifier, callback, composer, androidx.compose.runtime.k.J(d or 1))
            }
            3 -> {
                val content = e as i3.h
                val composer = first as androidx.compose.runtime.u
                // Unlike the other branches, 1 is ORed into the result of k.J, not into d before
                // the call.
                content.g(c, f_3, composer, androidx.compose.runtime.k.J(d) or 1)
            }
            4 -> {
                val target = e as l3.d_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                target.e(c, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            7 -> {
                val node = e as n2.g
                val data = c as r2.d_2
                val action = f_3 as () -> Any?
                val composer = first as androidx.compose.runtime.u
                // Kind 7 carries a no-argument action in f_3, unlike the one-argument callbacks of
                // kinds 2 and 10.
                p2.j.c(node, data, action, composer, androidx.compose.runtime.k.J(d or 1))
            }
            8 -> {
                val modifier = e as o3.p
                val state = c as androidx.compose.runtime.q1_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                a7.b_2.a(modifier, state, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            10 -> {
                val modifier = e as o3.p
                val value = c as y1.c_2
                val callback = f_3 as (Any?) -> Any?
                val composer = first as androidx.compose.runtime.u
                // d holds defaults here, so it is passed as its own argument rather than being
                // folded into the changed value.
                y1.f.b(modifier, value, callback, composer, androidx.compose.runtime.k.J(1), d)
            }
            11 -> {
                val value = e as y1.c_2
                val modifier = c as o3.p
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                // Kind 11 uses the same slots as kind 10 with e and c swapped: the value is in e
                // and the modifier in c.
                y1.f.a(value, modifier, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            9 -> {
                val target = e as v2.l
                val option = c as Alignment
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                com.bumptech.glide.d_2.b(target, option, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            else -> {
                // Catch-all branch: any b that no branch names lands here and is cast to f2_2.
                val target = e as f2_2
                val state = c as androidx.compose.runtime.b1
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                y2.d_2.d(target, state, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
        }
    }
}
