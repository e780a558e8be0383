// Roles of GiftAction that nothing builds or calls, set aside unchanged (out of the build).
package app.vip

import android.content.Context
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleObserver
import com.google.android.gms.internal.ads.pr_2
import com.seldenia.booster.dto.StartAccRes
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import java.io.Serializable
import kotlin.jvm.internal.Ref

class GiftActionRoles(
    private val kind: Int,
    private val slot0: Any?,
    private val slot1: Serializable,
    private val code: Int,
    private val ctx: Any?,
) {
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

    fun invoke() {
        when (kind) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = slot0 as ((LaunchGameResult) -> Unit)?
                val gameId = slot1 as String
                val context = ctx as Context
                // Here code is a string resource id, resolved against the given context; with no
                // callback nothing happens.
                callback?.invoke(LaunchGameResult(gameId, -204, context.getString(code)))
            }
        }
    }
}
