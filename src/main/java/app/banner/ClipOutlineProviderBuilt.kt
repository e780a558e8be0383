package app.banner

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.page.view.BannerView
import com.obsator.view.RoundRectLinearLayout
import com.obsator.vip.VIPEntryCardView

/**
 * kind decides which type target is cast to; a mismatch throws ClassCastException when the outline
 * is requested. Built kinds: 0 BannerView, 2 MiniGameShortcutActivity, 4 RoundRectLinearLayout, else
 * (5) VIPEntryCardView; kinds 1 and 3 are set aside in ClipOutlineProviderRoles.
 */
class ClipOutlineProvider(val target: Any,
                          val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> (target as BannerView).let {
                val radius = it.dpToPx(12).toFloat()
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            2 -> (target as MiniGameShortcutActivity).let {
                // 20dp in pixels, e.g. 60f at density 3.0.
                val radius = it.resources.displayMetrics.density * 20f
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            4 -> (target as RoundRectLinearLayout).let {
                // Sizes the outline from target rather than from view.
                outline.setRoundRect(0, 0, it.width, it.height, it.corner.toFloat())
            }
            else -> (target as VIPEntryCardView).let {
                outline.setRoundRect(0, 0, view.width, view.height, it.cornerRadius)
            }
        }
    }
}
