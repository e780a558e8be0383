// Roles of ClipOutlineProvider that nothing builds or calls, set aside unchanged (out of the build).
package app.banner

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.network.RoundRectHolder
import com.google.android.material.chip.Chip
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import com.obsator.page.view.BannerView
import com.obsator.view.RoundRectLinearLayout
import com.obsator.vip.VIPEntryCardView

/**
 * kind decides how target is cast and which rounded rectangle is drawn; a target whose type
 * doesn't match its kind throws ClassCastException in getOutline.
 */
class ClipOutlineProviderRoles(val target: Any,
                          val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (kind) {
            0 -> (target as BannerView).let {
                // The radius is 12 dp in pixels, so the corner scales with screen density.
                val radius = it.dpToPx(12)
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            1 -> (target as RoundRectHolder).let {
                // With no model or empty bounds, the outline is left as it was.
                if (it.model != null && !it.bounds.isEmpty()) {
                    val bounds = it.bounds
                    outline.setRoundRect(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt(), it.cornerRadius)
                }
            }
            2 -> (target as MiniGameShortcutActivity).let {
                // At density 2.0 this gives a 40 px radius.
                val radius = it.resources.displayMetrics.density * 20f
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
            3 -> (target as Chip).let {
                // When f_3 is null, the outline gets alpha 0 instead.
                it.f_3?.getOutline(outline) ?: outline.setAlpha(0f)
            }
            4 -> (target as RoundRectLinearLayout).let {
                // The size comes from target, not from view, unlike the other kinds.
                outline?.setRoundRect(0, 0, it.width, it.height, it.corner)
            }
            else -> (target as VIPEntryCardView).let {
                outline.setRoundRect(0, 0, view.width, view.height, it.cornerRadius)
            }
        }
    }
}
