/*
 * Keeps a search row's boost button in step with BoostTimer ticks. The row whose package matches
 * BoostTimer.pkgName shows the countdown. Every other row shows BOOST or DOWNLOAD depending on
 * whether its package is installed.
 */
package app.search

import android.content.Context
import android.content.pm.PackageInfo
import boost.BoostListener
import app.boost2.BoostTimer
import app.click.BoostState
import app.booster.ui2.StateItem
import com.obsator.booster.ServiceGameInfo

class GameBoostCallback(
    val gameInfo: ServiceGameInfo,
    val holder: GameItemViewHolder
) : BoostListener {
    override fun onTick(remainingSeconds: Int) {
        val packageName = gameInfo.packageName
        if (packageName == BoostTimer.pkgName) {
            // A remaining value of zero or less ends the countdown and shows BOOST again.
            if (remainingSeconds > 0)
                holder.boostButton.setState(StateItem(BoostState.BOOSTING, BoostTimer.formatElapsed(remainingSeconds)))
            else
                holder.boostButton.setState(StateItem(BoostState.BOOST))
        } else {
            val context: Context? = holder.activity
            if (context != null && !packageName.isNullOrEmpty()) {
                val installed: PackageInfo? = try {
                    context.packageManager.getPackageInfo(packageName, 0)
                } catch (e: Throwable) {
                    null
                }
                // any installed version counts
                if (installed != null && installed.versionCode >= Long.MIN_VALUE) {
                    holder.boostButton.setState(StateItem(BoostState.BOOST))
                    return
                }
            }
            // Reached when there is no activity, no package name, or the lookup failed.
            holder.boostButton.setState(StateItem(BoostState.DOWNLOAD))
        }
    }
}
