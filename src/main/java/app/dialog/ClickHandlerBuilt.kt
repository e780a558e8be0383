package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import app.credentials.AppLauncher
import app.language.LanguageInfo
import app.login.LoginMethodAdapter
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.search.GameItemViewHolder
import com.bumptech.glide.f
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.ServiceGameInfo
import v2.LanguageSelectionCallback
import com.obsator.view.PZMainNormalItemView
import com.obsator.view.PZMainPodiumBaseView






/**
 * One listener for many views: `type` picks the branch, and each branch casts `target` and
 * `payload` to its own pair of classes. A mismatched pair throws ClassCastException on click, not
 * on construction.
 */
class ClickHandler(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any `type` outside 0..14 falls to the last branch and is treated as a language pick.
        // Types 0, 1 and 3..11 (constructed nowhere) stand aside in ClickHandlerRoles.
        when (type) {
            2 -> {
                val acc = target as AccRequestActivity
                val dialog = payload as Dialog
                // The pop_* keys are written after the base map is built, so they replace any same
                // keys it already holds.
                val map = f.A("", DialogTags.pop, EventAction.click, BannerSource.none, "")
                map["curlocation"] = "pop"
                map["pop_first_type"] = "1"
                map["pop_id"] = "vpn_authorization_guidance"
                map["pop_type"] = "vpn_authorization_guidance"
                ObsaTorReporter.report("dt_clck/pop", map)
                dialog.dismiss()
                // The dialog field is cleared after dismissing so the activity no longer refers to
                // a closed dialog.
                acc.dialog = null
                // The pending intent is launched at most once and then cleared, so a second tap
                // cannot start it again. With no pending intent, the tap only reports and closes.
                acc.pendingIntent?.let { intent ->
                    acc.startActivityForResult(
                        intent,
                        1000002
                    )
                    acc.pendingIntent = null
                }
            }
            12 -> {
                AppLauncher.openDownloadPage(
                    (target as PZMainNormalItemView).context,
                    payload as String
                )
            }
            13 -> {
                val context = payload as Context
                val packageName = (target as PZMainPodiumBaseView).currentPackageName
                // With no current package, the click does nothing.
                if (packageName != null) {
                    AppLauncher.openDownloadPage(context, packageName)
                }
            }
            14 -> {
                val holder = target as GameItemViewHolder
                val info = payload as ServiceGameInfo
                AppLauncher.openDownloadPage(holder.itemView.context, info.packageName)
            }
            else -> {
                val adapter = target as LoginMethodAdapter
                val code = (payload as LanguageInfo).code
                // The selection is set before notifying, so the rebind shows the new choice. The
                // callback runs afterwards.
                adapter.loginId = code
                adapter.notifyDataSetChanged()
                (adapter.items as LanguageSelectionCallback).onLanguageSelected(code)
            }
        }
    }

    companion object {
        /** Runs a click's work; a failure is logged and onFail runs instead of crashing the click. */
        fun handleClickSafely(onFail: () -> Unit, block: () -> Unit) {
            try {
                block()
            } catch (e: Exception) {
                android.util.Log.w("ClickHandler", "click failed", e)
                onFail()
            }
        }

        /** The game icon: the game's store page, opened from the top activity (none: nothing). */
        fun handleAppIconClick(gameInfo: ServiceGameInfo) = handleClickSafely(onFail = {}) {
            val activity = app.core.PZActivityManager.getTopActivity() ?: return@handleClickSafely
            AppLauncher.openDownloadPage(activity, gameInfo.packageName)
        }

        /**
         * The boost button: a game whose boost is connecting is stopped, any other is started
         * (f.B with false/true), on the top activity; a missing game or activity does nothing.
         */
        fun handleBoosterButtonSafely(
            gameInfo: ServiceGameInfo?,
            onStartConnect: () -> Unit,
            onDisconnect: () -> Unit,
        ) = handleClickSafely(onFail = {}) {
            val info = gameInfo ?: return@handleClickSafely
            val activity = app.core.PZActivityManager.getTopActivity() ?: return@handleClickSafely
            val manager = app.booster2.SolteZoManager.managers.values.firstOrNull {
                it.gameInfo.packageName == info.packageName
            }
            val connecting = manager?.statusHolder?.status is com.obsator.booster.SolteZoStatus.Connecting
            f.B(activity, info, !connecting)
            if (connecting) onDisconnect() else onStartConnect()
        }
    }
}
