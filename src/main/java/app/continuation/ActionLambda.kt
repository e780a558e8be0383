/*
 * Builds a function object whose behaviour is fixed by switchCount at construction and applied to
 * each input passed to invoke. Each branch casts the untyped input to the type it expects, so a
 * switchCount paired with the wrong input type throws ClassCastException. Some branches are pure:
 * formatting, predicates and pass-throughs. Others have side effects: setting JSON builder flags,
 * notifying observers under a lock, posting delayed tasks to the main handler, reporting an event
 * and updating user ids. Any switchCount above 28, or below 0, returns a string resource.
 */
package app.continuation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.vip.BillingProducts
import app.vip.ResolvedVariant
import app.vip.VipPaymentTrace
import app.init.AppBootstrap
import app.core.AppContext
import app.callback.PayFailureDiagnostic
import app.report.ObsaTorReporter
import app.minigame.DeferredAction
import app.tools.ListItem
import app.ui.AndroidUiHandler
import app.ui.TaskHandle
import app.account.UserInfo2
import com.seldenia.booster.HuHuSolteZo
import com.obsator.R

class ActionLambda(val switchCount: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (switchCount) {
            0 -> {
                // Destructuring needs a list of at least two elements: the second must be a
                // Boolean, and true picks Vertical; the first must be a Float.
                val (first, second) = input as List<*>
                val orientation = if (second as Boolean) z1.f1_2.Vertical else z1.f1_2.Horizontal
                return k2.f1_2(orientation, first as Float)
            }

            1 -> {
                input as Context
                val pm = input.packageManager
                // Flags 0 means no resolve flags; the query asks for every activity that accepts a
                // PROCESS_TEXT intent for plain text.
                val list = pm.queryIntentActivities(
                    Intent()
                        .setAction("android.intent.action.PROCESS_TEXT")
                        .setType("text/plain"), 0
                )

                return ArrayList<ResolveInfo>(list.size).apply {
                    for (info in list) {
                        // && binds tighter than ||, so activities from this app are always kept.
                        // Others are kept only when exported and either need no permission or need
                        // one this app holds.
                        if (input.packageName == info.activityInfo.packageName ||
                            info.activityInfo.exported &&
                            (info.activityInfo.permission == null
                                    || input.checkSelfPermission(
                                info.activityInfo.permission
                            ) == PackageManager.PERMISSION_GRANTED)
                        ) {
                            add(info)
                        }
                    }
                }
            }

            2 -> return l3.d_2(input as Map<*, *>)
            3 -> return input
            4 -> {
                // xf0.i is kotlinx's JsonBuilder; its minified fields c and j are, in the served
                // library's declaration order, ignoreUnknownKeys and useAlternativeNames.
                val builder = input as kotlinx.serialization.json.JsonBuilder
                builder.useAlternativeNames = true
                builder.ignoreUnknownKeys = true
                return Unit
            }

            5 -> return (input as Pair<*, *>).let { "${it.first}=${it.second}" }
            6 -> return input
            7 -> {
                // Each observer receives the same input in list order while m3.l.c is held, so a
                // slow observer delays every other user of that lock.
                synchronized(m3.l.c) {
                    val observers = m3.l.i as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as (Any?) -> Any?).invoke(input)
                    }
                }
                return Unit
            }

            8 -> return Unit

            9 -> return input
            10 -> return (input as ListItem).label()
            11 -> {
                (input as kotlinx.serialization.json.JsonBuilder).ignoreUnknownKeys = true
                return Unit
            }

            12 -> return Unit

            // Branches 13, 14 and 15 produce the same one-line text, for example "play: code=3,
            // timeout".
            13 -> return (input as PayFailureDiagnostic).let { "${it.source}: code=${it.code}, ${it.message}" }
            14 -> return (input as PayFailureDiagnostic).let { "${it.source}: code=${it.code}, ${it.message}" }
            15 -> return (input as PayFailureDiagnostic).let { "${it.source}: code=${it.code}, ${it.message}" }
            // Only the value goes through sanitize; the key is joined unchanged.
            16 -> return (input as Pair<*, *>).let {
                (it.first as String) + "=" + BillingProducts.sanitize(it.second as String)
            }
            17 -> return (input as ResolvedVariant).variantSource == "google_matched"
            18 -> {
                val key = (input as ResolvedVariant).playVariantKey
                // Returns null instead of a blank key.
                return if (key.isBlank()) null else key
            }
            19 -> return (input as Throwable).cause
            20 -> {
                VipPaymentTrace.launchPersistence()
                return Unit
            }

            21 -> return Unit

            22 -> {
                // The task is posted after 30000 ms (30 s) on the main handler, and the handle
                // holding it is returned to the caller.
                val timeout = input as () -> Any?
                val task = DeferredAction(8, timeout)
                AndroidUiHandler.mainHandler.postDelayed(task, 30000L)
                return TaskHandle(task, 0)
            }

            23 -> {
                val check = input as () -> Any?
                val task = DeferredAction(9, check)
                AndroidUiHandler.mainHandler.postDelayed(task, 100L)
                return TaskHandle(task, 1)
            }

            // Only a String equal to "108100" gives true; any other value, null included, gives
            // false.
            24 -> return input == "108100"
            25 -> {
                input as Long
                HuHuSolteZo.updateHyUid(input)
                return Unit
            }

            26 -> return input == "108100"
            27 -> {
                input as Map<*, *>
                // The plus operator returns a new map with event_code added, replacing any
                // event_code already present, while the input map itself is left unchanged.
                ObsaTorReporter.reportEvent(
                    "VpnProcessExit",
                    input as Map<String, Any>,
                    (input + Pair("event_code", "VpnProcessExit")) as Map<String, String>
                )
                return Unit
            }

            28 -> {
                // A null user is reported as the uid "0".
                val user = input as UserInfo2?
                AppBootstrap.updateAsdkUid(if (user == null) "0" else user.userId.toString())
                return Unit
            }

            else -> {
                // Any unmatched switchCount ends up here.
                return AppContext.getString2(R.string.booster)
            }
        }
    }
}
