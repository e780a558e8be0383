@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.lifecycle

import android.app.Activity
import android.content.SharedPreferences
import android.widget.ImageView
import android.widget.TextView
import app.booster3.MiniGameApi
import app.result.ApiSuccess
import app.result.BindResult
import app.splash.ShortcutHelper
import com.bumptech.glide.Glide
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.MiniGameHistoryItem
import com.obsator.minigame.shortcut.MiniGameShortcutActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import text.Strings
import java.util.concurrent.CancellationException

/**
 * Several coroutine bodies sharing one class: [l_2] selects the body to run,
 * [m_2] is its resume point and the remaining fields hold captured values and saved locals.
 */
internal class q0 : SuspendLambda, Function2<Any?, Any?, Any?> {
    @JvmField
    var m_2: Int = 0
    @JvmField
    val l_2: Int
    @JvmField
    var p_2: Any? = null
    @JvmField
    var q_2: Any? = null
    @JvmField
    val r_2: Any?
    @JvmField
    val s: Any?
    @JvmField
    var o_2: Any? = null
    @JvmField
    var n_2: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val third = this.r_2
        val fourth = this.s
        // A fresh instance is built from the captured fields.
        return q0(
            this.n_2 as String?, this.o_2 as SharedPreferences?, this.p_2 as String?,
            this.q_2 as MiniGameShortcutActivity?, third as TextView?, fourth as ImageView?, completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every call starts a new instance at label 0, so one captured lambda can be run many
        // times.
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as q0).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
                // Fills in the shortcut's game name and icon from the play history.
                val nameView = this.r_2 as TextView
                val activity: Activity = this.q_2 as MiniGameShortcutActivity
                val gameId = this.p_2 as String?
                val empty = ""
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val label = this.m_2
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    response = try {
                        androidx.appcompat.app.a_2.q(result)
                        result.getOrNull()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ShortcutHelper.LOG.logThrowable(5, "loading metadata unavailable", e)
                        return unit
                    }
                } else {
                    androidx.appcompat.app.a_2.q(result)
                    val storedName = this.n_2 as String?
                    if (storedName != null && !Strings.isBlank(storedName)) {
                        val storedType = (this.o_2 as SharedPreferences).getString(gameId + ".type", null)
                        if (storedType != null && !Strings.isBlank(storedType)) {
                            return unit
                        }
                    }
                    val loaded = try {
                        val ioDispatcher = Dispatchers.IO
                        val load: suspend () -> Any? = { withContext(ioDispatcher) { MiniGameApi.fetchGameHistory() } }
                        this.m_2 = 1
                        // The history is loaded on the IO dispatcher. Label 1 receives its result.
                        load.startCoroutineUninterceptedOrReturn(this)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        ShortcutHelper.LOG.logThrowable(5, "loading metadata unavailable", e)
                        return unit
                    }
                    if (loaded === suspended) {
                        return suspended
                    }
                    response = loaded
                }
                try {
                    val apiResult = response as BindResult<*>?
                    if (apiResult is ApiSuccess<*>) {
                        val history = (apiResult.data as GetMiniGameHistoryRsp).history
                        val length = history.size
                        var index = 0
                        var item: MiniGameHistoryItem?
                        while (true) {
                            if (index >= length) {
                                item = null
                                break
                            }
                            val candidate = history[index]
                            item = candidate
                            val game = candidate.game
                            // Picks the first history entry whose game id equals gameId. A missing
                            // game yields a null id, which matches only when gameId is null too.
                            if ((if (game != null) game.gameId else null) == gameId) {
                                break
                            }
                            index++
                        }
                        if (item != null) {
                            val game = item.game
                            if (game == null) {
                                return unit
                            }
                            val gameName = game.gameName
                            val name = if (gameName == null) "" else gameName
                            val gameIcon = game.gameIcon
                            val icon = if (gameIcon == null) "" else gameIcon
                            val categoryName = game.categoryName
                            // Nulls are stored as empty strings, so the save always gets non-null
                            // values.
                            ShortcutHelper.savePresentation(activity, gameId!!, name, icon, if (categoryName != null) categoryName else empty)
                            // The metadata is saved even when the activity is closing. Only the
                            // view updates are skipped.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                var displayName: CharSequence? = game.gameName
                                if (displayName == null || Strings.isBlank(displayName)) {
                                    displayName = null
                                }
                                // A null or blank name keeps the view's current text.
                                nameView.text = if (displayName == null) nameView.text else displayName
                                val iconValue = game.gameIcon
                                if (iconValue != null) {
                                    var iconUrl: String? = null
                                    // A blank icon string is treated like a missing one, and no
                                    // image request is made.
                                    if (!Strings.isBlank(iconValue)) {
                                        iconUrl = iconValue
                                    }
                                    if (iconUrl != null) {
                                        val iconView = this.s as ImageView
                                        Glide.with(iconView).load(iconUrl).into(iconView)
                                        return unit
                                    }
                                }
                                return unit
                            }
                        }
                        return unit
                    }
                    return unit
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    ShortcutHelper.LOG.logThrowable(5, "loading metadata unavailable", e)
                    return unit
                }
    }

    constructor(
        storedName: String?,
        preferences: SharedPreferences?,
        gameId: String?,
        activity: MiniGameShortcutActivity?,
        nameView: TextView?,
        iconView: ImageView?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        l_2 = 4
        n_2 = storedName
        o_2 = preferences
        p_2 = gameId
        q_2 = activity
        r_2 = nameView
        s = iconView
    }
}
