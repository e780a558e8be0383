package download

import android.view.View
import app.credentials.AppLauncher
import com.obsator.view.PZMainNormalItemView
import com.obsator.view.PZMainPodiumBaseView

/**
 * The Download button of a recommended game that is not installed: opens the game's store page
 * and reports the click with button_state "download". kind 2 is a normal row
 * (PZMainNormalItemView), kind 3 a podium slot (PZMainPodiumBaseView).
 */
class DownloadClickListener(
    val view: View,
    val packageName: String?,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (packageName != null) {
            AppLauncher.openDownloadPage(view.context, packageName)
        }
        when (kind) {
            2 -> PZMainNormalItemView.reportRecommendClick(position, packageName, false)
            else -> PZMainPodiumBaseView.reportRecommendClick(position, packageName, false)
        }
    }
}
