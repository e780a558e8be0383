package app.vip

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import app.boost.dialog.TrialGiftDialog
import booster.request.StartAccListener
import com.seldenia.booster.dto.StartAccRes
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Deferred action with variants chosen by [kind]:
 * 0 = log the gift dialog dismissal and detach its lifecycle observer,
 * 1 = report a mini-game launch that cannot run here (the mini-game launcher builds it),
 * 2 = report a failed boost start together with the response status code.
 */
class GiftAction private constructor(
    private val kind: Int,
    private val slot0: Any?,
    private val slot1: Serializable,
    private val code: Int,
    private val ctx: Any?,
) : () -> Unit {

    /**
     * Here code is the dialog countdown in seconds, which is only logged.
     */
    constructor(
        gift: TrialGiftInfo2,
        code: Int,
        observerRef: Ref.ObjectRef<LifecycleObserver?>,
        activity: ComponentActivity,
    ) : this(
        kind = 0,
        slot0 = gift,
        slot1 = observerRef,
        code = code,
        ctx = activity,
    )

    /**
     * Kind 1: a mini-game launch that cannot run here; code is the string resource id of the
     * reason, resolved against the given context.
     */
    constructor(
        callback: ((LaunchGameResult) -> Unit)?,
        gameId: String,
        context: Context,
        code: Int,
    ) : this(
        kind = 1,
        slot0 = callback,
        slot1 = gameId,
        code = code,
        ctx = context,
    )

    constructor(
        reporter: StartAccListener,
        label: String,
        code: Int,
        res: StartAccRes,
    ) : this(
        kind = 2,
        slot0 = reporter,
        slot1 = label,
        code = code,
        ctx = res,
    )

    /**
     * Each constructor fixes the slot types for its kind, and the primary constructor is private,
     * so the casts below hold for every instance.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val gift = slot0 as TrialGiftInfo2
                @Suppress("UNCHECKED_CAST")
                val observerRef = slot1 as Ref.ObjectRef<LifecycleObserver?>
                val activity = ctx as ComponentActivity
                TrialGiftDialog.logger.log(
                    Log.INFO,
                    "gift_dialog dismissed gift_id=${gift.giftId} countdown_seconds=$code",
                )
                // The observer is read from the ref when this runs, not at construction, so one
                // stored later is still removed; null means nothing to detach.
                val observer = observerRef.element
                if (observer != null) {
                    activity.lifecycle.removeObserver(observer)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = slot0 as ((LaunchGameResult) -> Unit)?
                val gameId = slot1 as String
                val context = ctx as Context
                // With no callback nothing happens.
                callback?.invoke(LaunchGameResult(gameId, -204, context.getString(code)))
            }
            else -> {
                val reporter = slot0 as StartAccListener
                val label = slot1 as String
                // The status code is read from the response when this runs.
                val statusCode = (ctx as StartAccRes).status.code
                reporter.l(false, label, null, code, statusCode)
            }
        }
    }
}
