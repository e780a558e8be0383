// Roles of VipRechargeCallbackAdapter that nothing builds or calls, set aside unchanged (out of the build).
package app.vip.callback

import android.view.KeyCharacterMap
import androidx.compose.foundation.lazy.layout.m1_2
import androidx.compose.foundation.lazy.layout.x0
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.seldenia.booster.utils.CommandAction
import com.obsator.R
import com.obsator.page.vip.VipRechargeActivity
import app.animation.AnimationHost
import app.animation.AnimationTask
import app.boost2.BoostTimer
import app.boost2.LinkUrlManager
import app.bootstrap.CloseHelper
import app.callback.PayPurchase
import app.callbacks.CallbackRegistry
import app.compose.locals.AnchorTarget
import app.compose.locals.AnchorTargets
import app.compose.menu.AnchorNodeHolder
import app.compose.menu.ContextMenuAnchorProvider
import app.compose.nodes.NodeLocals
import app.concurrent.CompletableTask
import hf0.CoroutineBuilders
import app.continuation.MembershipNone
import app.coroutine2.TaskDelayCoroutine
import app.coroutines.CoroutineTask
import app.dialog.DialogHelper
import app.flow.event.TimedEvent
import app.home.sections.MiniGameTabUiModel
import app.image.Strings
import app.launch.MiniGameViewModel
import app.logformat.LogFormat
import app.report.EventReporter
import app.report.MiniGameReporter
import app.text.StringFormatter
import app.textedit.EditBuffer
import app.textinput.TextCommand
import app.textinput.TextValue
import app.textlayout.TextAlign
import app.tools.Marker
import app.tools.ToolsViewModel
import app.units.DurationHolder
import app.vip.AppScopes
import app.vip.EntitlementObservation
import app.vip.PendingOrder
import app.vip.PurchaseRecoveryManager
import app.vip.VipReportHelper
import app.vpn2.VpnClient
import compose.input.KeyEventTypes
import compose.input.KeyEventWrapper
import io.bidmachine.s2_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * Dispatches one callback by kind. invoke chooses a branch by kind, casts receiver and p1 to the
 * types that branch expects, and returns Unit for side-effect branches or a value for the
 * formatting and key branches. A receiver or argument of the wrong type throws ClassCastException.
 */
class VipRechargeCallbackAdapterRoles(val receiver: Any?, val kind: Int) {
    /**
     * Several branches cast p1 to generic Map or List types, and those casts cannot be checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { val text = p1 as String?; val activity = receiver as VipRechargeActivity
            // A null or blank link text opens nothing. Only a non-blank value reaches
            // LinkUrlManager.
            if (text != null) { val value = Strings.nonBlankOrNull(text); if (value != null) LinkUrlManager.open(activity, value) }
            Unit }
        1 -> { val text = p1 as String?; val activity = receiver as VipRechargeActivity
            var value: String? = null
            if (text != null) value = Strings.nonBlankOrNull(text)
            val title = activity.getString(R.string.vip_recharge_manage_subscription)
            // A missing or blank value selects the cancel wording for both the message and the
            // confirm button. The same value, possibly null, is passed on to the confirm action.
            val message = activity.getString(if (value == null) R.string.vip_recharge_manage_subscription_cancel_after else R.string.vip_recharge_manage_subscription_after)
            val confirm = activity.getString(if (value == null) R.string.vip_recharge_manage_subscription_cancel_go else R.string.vip_recharge_manage_subscription_go)
            DialogHelper.showConfirm(activity, title, message, confirm, m1_2(8, value, activity))
            Unit }
        2 -> { val map = p1 as Map<*, *>
            EventReporter.report("SolteZoReport", emptyList(), map)
            MiniGameReporter.logger.log(4, "mini_game_tech {}", map)
            Unit }
        // Completes the receiver's task with the given throwable as its failure.
        3 -> { (receiver as CompletableTask).fail(p1 as Throwable); Unit }
        4 -> { val model = p1 as MiniGameTabUiModel; val vm = receiver as MiniGameViewModel; vm.logger.logRaw(4, StringFormatter.concat("loadMoreRecord: tabId=", model.id, ", tabName=", model.name))
            // The tab is logged first, and the load then starts on the view model's scope, so the
            // work is cancelled together with the view model.
            CoroutineBuilders.launch(vm.viewModelScope, null, null, CoroutineTask(vm, model, null, 27), 3)
            Unit }
        // Formats seconds as hours and minutes, clamping negatives to zero and dropping leftover
        // seconds. For example, 3725 gives "1h 2min" and -10 gives "0h 0min".
        5 -> (p1 as Number).toInt().let { val r = maxOf(0, it); "${r / 3600}h ${(r % 3600) / 60}min" }
        6 -> BoostTimer.formatElapsed((p1 as Number).toInt())
        7 -> { val event = (p1 as KeyEventWrapper).event; val m = receiver as MembershipNone; val state = m.state; val editable = m.editable
            // Only key-down events (action 0) that carry a non-control character produce text.
            // Every other event falls through to the key mapping below.
            val command: TextCommand? = if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                val combiner = m.keyCombiner; val unicodeChar = event.unicodeChar
                // A dead key only records its accent and yields no code point, so nothing is
                // typed. The next key is combined with it through getDeadChar. If no combined
                // character exists (0), the plain character is used, and the pending accent is
                // cleared either way.
                val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) { combiner.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK; null }
                else { val pending = combiner.pendingDeadChar; if (pending != null) { combiner.pendingDeadChar = null; val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar); if (deadChar != 0) deadChar else unicodeChar } else unicodeChar }
                codePoint?.let { TextCommand(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else null
            val fired: Boolean = if (command != null) {
                // Text is inserted only when the field is editable. The command is applied, the
                // state's cached value is reset, and the event counts as handled. A read-only
                // field reports the event as unhandled.
                if (editable) { m.applyCommands(CloseHelper.single(command)); state.cachedValue = null; true } else false
            } else {
                if (KeyEventTypes.typeOf(event) == 2) {
                    val keyCommand = m.keyMapping.map(event)
                    // Commands that require an editable field are ignored on read-only fields. All
                    // other mapped commands run regardless.
                    if (keyCommand != null && (!keyCommand.requiresEditable || editable)) {
                        val consumed = Ref.BooleanRef()
                        // The flag starts as handled. The action may clear it, and its final value
                        // becomes the result.
                        consumed.element = true
                        val action = CommandAction(18, keyCommand, m, consumed)
                        val current = m.value
                        // The command runs against a scratch buffer built from the current value,
                        // so the field changes only through onValueChange below.
                        val buffer = EditBuffer(current, m.transform, m.layoutState.snapshot(), state)
                        action.invoke(buffer)
                        // onValueChange fires only when the text or the selection differs, so
                        // commands that change neither report no change.
                        if (!TextAlign.rangesEqual(buffer.selection, current.selection) || buffer.text != current.text) m.onValueChange.invoke(TextValue.copyWith(current, buffer.text, buffer.selection, 4))
                        // The session is marked changed whenever a mapped command ran, even if the
                        // value stayed the same.
                        m.session?.let { it.changed = true }
                        consumed.element
                    } else false
                } else false
            }
            fired
        }
        8 -> { (receiver as ToolsViewModel).handleAction(p1 as Marker); Unit }
        9 -> { val orders = p1 as List<PendingOrder>; val array = JSONArray()
            // Each order becomes one object holding its id, process id and fields, kept in list
            // order.
            for (order in orders) { val entry = JSONObject(); entry.put("order_id", order.orderId); entry.put("process_id", order.processId); entry.put("fields", JSONObject(order.fields)); array.put(entry) }
            val file = AppScopes.orderFile; val stream = file.value.startWrite()
            // On any write error, the stream is handed to failWrite and the exception is rethrown,
            // so finishWrite runs only after a complete write.
            try { stream.write(array.toString().toByteArray(Charsets.UTF_8)); file.value.finishWrite(stream) } catch (e: Exception) { AppScopes.orderFile.value.failWrite(stream); throw e }
            Unit }
        10 -> { val map = p1 as Map<String, Any?>; val event = Pair("event_code", "PaymentCancel")
            // For example, cancel_code "abnormal_exit" tags the report with the recovery source.
            // Any other or missing code tags it with the order-polling source.
            val source = if (map["cancel_code"] == "abnormal_exit") "VIPPaymentCancelTracker.recover" else "VipRechargeViewModel.startOrderPolling.getMembershipOrderStatus"
            // When two maps are added, entries on the right side win, so event_code and
            // report_source replace the same keys in the input.
            VipReportHelper.sendEvent("PaymentCancel", map + mapOf(event, Pair("report_source", source)))
            Unit }
        11 -> { val map = p1 as Map<String, Any?>; VipReportHelper.sendEvent("VIPPaymentEntitlementResult", map + Pair("event_code", "VIPPaymentEntitlementResult")); Unit }
        // Results that arrive after the observation has completed are dropped.
        12 -> { val result = p1 as Map<*, *>; val obs = receiver as EntitlementObservation; if (!obs.completed.get()) obs.extraFields = result; Unit }
        13 -> { val all = p1 as List<PayPurchase>; LogFormat.logValue("恢复检查 收到待处理购买 purchases.count=", all.size, PurchaseRecoveryManager.logger, 4)
            // A purchase goes to pay only if its orderId starts with "{", parses as a JSON object,
            // and holds a non-blank string payOrderId and a boolean isDebug. For example,
            // {"payOrderId":"a1","isDebug":false} qualifies, while "abc" or malformed JSON goes to
            // fallBack.
            val (pay, fallBack) = all.partition { purchase -> val orderId = purchase.orderId; if (!orderId.startsWith("{")) false else try { val obj = s2_2.v(orderId).asJsonObject; val source = obj.get("payOrderId"); val sourceAlt = obj.get("isDebug"); source != null && source.isJsonPrimitive && source.asJsonPrimitive.isString && !source.asString.isBlank() && sourceAlt != null && sourceAlt.isJsonPrimitive && sourceAlt.asJsonPrimitive.isBoolean } catch (_: JsonParseException) { false } catch (_: IllegalStateException) { false } }
            // Pending tokens of pay purchases are consumed one by one. FallBack purchases are
            // handed together to a single coroutine, and only when the list is non-empty.
            pay.forEach { PurchaseRecoveryManager.consumePendingToken(it.token) }
            if (fallBack.isNotEmpty()) { CoroutineBuilders.launch(PurchaseRecoveryManager.scope, null, null, x0(fallBack, null, 20), 3) }
            Unit }
        14 -> { val position = (p1 as DurationHolder).value; val host = receiver as AnchorNodeHolder
            // If no anchor target is found in the node's locals, nothing is launched.
            val target = NodeLocals.current(host, AnchorTargets.key) as AnchorTarget?
            if (target != null) { val provider = ContextMenuAnchorProvider(host, position); CoroutineBuilders.launch(host.coroutineScope(), null, null, TaskDelayCoroutine(host, position, target, provider, null), 3) }
            Unit }
        16 -> { val reduceMotion = p1 as Boolean; val host = receiver as AnimationHost; val pool = host.pending
            // With reduced motion, pending animations resume at once, and the pool and the parked
            // entry are kept.
            if (reduceMotion) { host.resumeAll() } else {
                if (host.attachedTarget != null) {
                    val elements = pool.elements; val metadata = pool.metadata
                    // With fewer than two metadata words, lastIndex is negative and the scan is
                    // skipped.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // Any word that fails this mask test skips its whole group.
                            if ((word.inv() shl 7) and word and -9187201950435737472L != -9187201950435737472L) {
                                // count is 7 when i equals lastIndex and 8 otherwise. With
                                // lastIndex 2 and i 2, (0).inv() is -1 and ushr 31 gives 1, so
                                // count is 7. With i 0, (-2).inv() is 1 and ushr 31 gives 0, so
                                // count is 8.
                                val count = 8 - (i - lastIndex).inv().ushr(31)
                                for (j in 0 until count) {
                                    // A slot is launched when its low metadata byte is below 128.
                                    // Its element sits at i*8 + j; for example, i 1 and j 2 give
                                    // element 10. Each such element gets its own AnimationTask
                                    // with final argument 0.
                                    if (word and 255L < 128L) { val surf = elements[(i shl 3) + j] as TimedEvent; CoroutineBuilders.launch(host.coroutineScope(), null, null, AnimationTask(host, surf, null, 0), 3) }
                                    word = word shr 8
                                }
                                // A short group, which only occurs at lastIndex, ends the scan.
                                if (count != 8) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                    // The parked entry is launched last, after all pooled entries, with final
                    // argument 1.
                    val parked = host.parked; if (parked != null) CoroutineBuilders.launch(host.coroutineScope(), null, null, AnimationTask(host, parked, null, 1), 3)
                }
                // This runs whether or not a target is attached, so without a target the pending
                // entries are discarded without being launched.
                pool.clear(); host.parked = null
            }
            Unit }
        else -> VpnClient.hashSessionKey(p1 as String)
    }
}
