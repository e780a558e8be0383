package androidx.compose.foundation.lazy.layout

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
class e0 : Function2<Any?, Any?, Unit> {
    @JvmField val b: Int
    @JvmField val e: Any?
    @JvmField val c: Any?
    @JvmField val d: Int
    @JvmField val f_3: Any?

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

    constructor(
        target: Any?,
        first: Any?,
        second: Any?,
        changed: Int,
        kind: Int
    ) {
        b = kind
        e = target
        c = first
        f_3 = second
        d = changed
    }

    constructor(
        first: Any?,
        modifier: o3.p?,
        callback: mc0.l?,
        changed: Int
    ) {
        b = 2
        c = first
        e = modifier
        f_3 = callback
        d = changed
    }

    constructor(
        modifier: o3.p?,
        value: y1.c_2?,
        callback: mc0.l?,
        changed: Int,
        defaults: Int
    ) {
        b = 10
        e = modifier
        c = value
        f_3 = callback
        d = defaults
    }

    override fun invoke(first: Any?, second: Any?) {
        when (b) {
            0 -> {
                val owner = e as f0
                val composer = first as androidx.compose.runtime.u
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
                val callback = f_3 as mc0.l
                val composer = first as androidx.compose.runtime.u
                eu.d_2.a(c, modifier, callback, composer, androidx.compose.runtime.k.J(d or 1))
            }
            3 -> {
                val content = e as i3.h
                val composer = first as androidx.compose.runtime.u
                content.g(c, f_3, composer, androidx.compose.runtime.k.J(d) or 1)
            }
            4 -> {
                val target = e as l3.d_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                target.e(c, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            5 -> {
                val info = e as ServiceGameInfo
                val view = c as PZMainNormalItemView
                val boostHandler = f_3 as BoostHandler
                val status = first as BoostStatus
                val gameInfo = second as BoostGameInfo
                PZMainNormalItemView.onBoostStatusChanged(info, view, boostHandler, d, status, gameInfo)
            }
            6 -> {
                val info = e as ServiceGameInfo
                val view = c as PZMainPodiumBaseView
                val boostHandler = f_3 as BoostHandler
                val status = first as BoostStatus
                val gameInfo = second as BoostGameInfo
                val mergedInfo = GameInfoMerger.merge(info, gameInfo)
                if (status is SolteZoStatus.Connecting) {
                    view.logger.log(4, "manager 回调, 展示的节点为: ${gameInfo.node.name}")
                    view.boostOption.setVisibility(8)
                    BoostTimer.addListener(view.timerListener)
                    view.button.setText(R.string.stop)
                    view.button.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting)
                    view.button.setTextColor(view.getResources().getColor(R.color.main_color))
                    if (BoostTimer.running && BoostTimer.pkgName == info.packageName) {
                        val elapsed = BoostTimer.getElapsedSeconds()
                        view.button.setText(BoostTimer.formatElapsed(elapsed))
                    }
                    view.button.setOnClickListener(BoostClickListener(view, boostHandler, mergedInfo, d, 0))
                } else if (status is SolteZoStatus.Prepare) {
                    view.boostOption.setVisibility(8)
                    view.showBoostButton(boostHandler, mergedInfo, d)
                    status.progress
                } else {
                    view.boostOption.setVisibility(8)
                    view.showBoostButton(boostHandler, mergedInfo, d)
                }
            }
            7 -> {
                val node = e as n2.g
                val data = c as r2.d_2
                val action = f_3 as mc0.a_2
                val composer = first as androidx.compose.runtime.u
                p2.j.c(node, data, action, composer, androidx.compose.runtime.k.J(d or 1))
            }
            8 -> {
                val modifier = e as o3.p
                val state = c as androidx.compose.runtime.q1_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                a7.b_2.a(modifier, state, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            9 -> {
                val target = e as v2.l
                val option = c as o3.d_2
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                com.bumptech.glide.d_2.b(target, option, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            10 -> {
                val modifier = e as o3.p
                val value = c as y1.c_2
                val callback = f_3 as mc0.l
                val composer = first as androidx.compose.runtime.u
                y1.f.b(modifier, value, callback, composer, androidx.compose.runtime.k.J(1), d)
            }
            11 -> {
                val value = e as y1.c_2
                val modifier = c as o3.p
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                y1.f.a(value, modifier, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
            else -> {
                val target = e as f2_2
                val state = c as androidx.compose.runtime.b1
                val content = f_3 as i3.h
                val composer = first as androidx.compose.runtime.u
                y2.d_2.d(target, state, content, composer, androidx.compose.runtime.k.J(d or 1))
            }
        }
    }
}
