/*
 * Runs one of three small actions on run(), and a private constructor together with three public
 * constructors fix the mode and map each caller's arguments onto first, second, flag and number.
 * Mode 0 stops a download request, mode 1 forwards a custom-gesture click with the given view, and
 * any other mode sets an action menu's horizontal translation.
 */
package app.work

import android.view.View
import androidx.appcompat.widget.ActionMenuView
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.internal.ads.xc0
import com.google.android.gms.internal.ads.yb0_2
import com.google.android.material.bottomappbar.BottomAppBar
import androidx.work.Logger as EventLogger
import workimpl.DownloadManager2
import workimpl.DownloadRequest

// One runnable for several small tasks; mode picks which one runs.
class DispatchRunnable private constructor(val mode: Int, val first: Any?, val second: Any?, val flag: Boolean, val number: Int) : Runnable {

    constructor(dm: DownloadManager2, request: DownloadRequest, external: Boolean, startId: Int)
        : this(0, dm, request, external, startId)
    constructor(appAdView: yb0_2, view: View, external: Boolean, startId: Int)
        : this(1, appAdView, view, external, startId)
    /**
     * The argument order is swapped here: the menu view goes to first and the bar to second, and
     * value becomes number.
     */
    constructor(fab: BottomAppBar, button: ActionMenuView, value: Int, flag: Boolean)
        : this(2, button, fab, flag, value)

    override fun run() {
        when (mode) {
            0 -> {
                // When flag is set, the stored result is taken under dm.lock and interrupted after
                // the lock is released. Otherwise the request is stopped through dm with the same
                // number.
                if (flag) {
                    val dm = first as DownloadManager2
                    val request = second as DownloadRequest
                    val wsId = request.id.workSpecId

                    val result = synchronized(dm.lock) {
                        dm.takeResult(wsId)
                    }
                    DownloadManager2.interrupt(result, number)
                } else {
                    val dm = first as DownloadManager2
                    val request = second as DownloadRequest
                    dm.stop(request, number)
                }

                val logger = EventLogger.get()
                val tag = EventLogger.tagWithPrefix("StopWorkRunnable")
                val wsId = (second as DownloadRequest).id.workSpecId
            }
            1 -> {
                val appAdView = first as yb0_2
                val view = second as View
                val w = appAdView.w
                // Without an associated ad view, only a message is logged and no click is sent.
                if (w == null) {
                    zzo.zzd("Ad should be associated with an ad view before calling performClickForCustomGesture()")
                } else {
                    appAdView.n.g(view, (w as xc0).A1(), (appAdView.w as xc0).zzh(), (appAdView.w as xc0).zzi(), flag, appAdView.n(), number)
                }
            }
            else -> {
                val button = first as ActionMenuView
                val fab = second as BottomAppBar
                // The offset returned for this menu view, number and flag is converted to a float
                // and applied as the translation.
                button.setTranslationX(fab.C(button, number, flag).toFloat())
            }
        }
    }
}
