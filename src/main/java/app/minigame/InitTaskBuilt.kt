package app.minigame

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import com.obsator.dialog.SelectNodeBottomDialog
import com.obsator.page.motivate.MyBoostTimeActivity

import app.access.AccessConfigProvider
import app.core.AppContext
import app.log.Logger2

/** Lazy initializers and startup actions, selected by {@code kind}. */
class InitTask(
    /**
     * Chosen at construction and never changed; it selects the single branch that invoke runs.
     */
    @JvmField val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Each kind either returns a new object, runs a side effect and returns Unit, or throws.
        // Any kind outside 0 to 28 falls through to the default.
        when (this.kind) {
            0 -> {
                // The game's first frame is up: the launch loading screen goes.
                MiniGameRuntime.dismissLoading()
                return Unit
            }
            2 -> return AccessConfigProvider(AppContext.getContext())
            12 -> return false
            20 -> {
                // Each call starts a new thread. getLooper blocks until that thread has prepared
                // its looper, so the returned Handler is usable at once.
                val handlerThread = HandlerThread("topon-init")
                handlerThread.start()
                val looper: Looper = handlerThread.looper
                val handler = Handler(looper)
                return handler
            }
            21 -> {
                app.appgrid.log.println(4, "LotteryCard, ")
                return Unit
            }
            24 -> {
                @Suppress("UNUSED_VARIABLE")
                val selectNodeBottomDlg: Logger2 = SelectNodeBottomDialog.logger
                return Unit
            }
            25 -> {
                @Suppress("UNUSED_VARIABLE")
                val companion = MyBoostTimeActivity.Companion
                return Unit
            }
            else ->
                // Kinds no caller builds are set aside in InitTaskRoles.
                throw IllegalArgumentException("InitTask kind " + this.kind)
        }
    }
}
