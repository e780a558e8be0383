package com.bumptech.glide

import ads.AdErrorFail
import ads.AdSlotType
import booster.GameRecord
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/**
 * The ad failure reasons (AdSlotType, AdErrorFail) and a few shared helpers the program calls. The
 * grab-bag's other helpers (channels, compose content, process error state, ...), which nothing calls
 * in their form, are set aside unchanged in d_2Roles.
 */
abstract class d_2(@JvmField val errorCode: Int) {

    fun getErrorName(): String {
        // Each listed AdSlotType value has a fixed name. AdErrorFail embeds its code, so code 3
        // gives "ADErrorFail_[3]". Any other instance throws NoWhenBranchMatchedException, here
        // and in toString.
        return when (this) {
            AdSlotType.frequencyOverFail -> "FrequencyOverFail"
            AdSlotType.placementIdEmptyFail -> "PlacementIdEmptyFail"
            AdSlotType.initializedFail -> "InitializedFail"
            AdSlotType.timeOutFail -> "TimeOutFail"
            AdSlotType.activityErrorFail -> "ActivityErrorFail"
            AdSlotType.notReadyFail -> "NotReadyFail"
            is AdErrorFail -> "ADErrorFail_[${this.code}]"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun toString(): String {
        // The readable text is produced only when errorCode is 11. Every other code falls back to
        // the default Object string.
        return if (errorCode == 11) {
            when (this) {
                AdSlotType.frequencyOverFail -> "over frequency"
                AdSlotType.placementIdEmptyFail -> "PlacementId empty"
                AdSlotType.initializedFail -> "Initialized error"
                AdSlotType.timeOutFail -> "time out"
                AdSlotType.activityErrorFail -> "activity error"
                AdSlotType.notReadyFail -> "ad not ready"
                is AdErrorFail -> "load error, code[${this.code}], msg[${this.message}]"
                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            super.toString()
        }
    }

    companion object {
        /**
         * The selection handle's outline for [radius] (its image, drawn through the handle colour): a circle of that
         * radius whose top-left quarter is squared off, so that its corner points at the selection.
         */
        @JvmStatic
        fun k(scope: s3.d_2, radius: Float): android.graphics.Path {
            val path = android.graphics.Path()
            path.addCircle(radius, radius, radius, android.graphics.Path.Direction.CW)
            path.addRect(0f, 0f, radius, radius, android.graphics.Path.Direction.CW)
            return path
        }

        /** Cached versionName of the app for the booster stat config (app.soltezo.SolteZoManager). */
        @JvmField
        var b: String? = null

        /** Cached process name (app.monitor5.UploadManager): read first, written by each lookup. */
        @JvmField
        var c: String? = null

        /** The message [prefix] followed by [value] (diag.report.CosMultipart's "Invalid url " errors). */
        @JvmStatic
        fun b(prefix: String, value: Any?): String = prefix + value

        /**
         * Records a socket that could not be bound to its network in the bind statistics, as a
         * failed bind, and logs why.
         */
        @JvmStatic
        fun r(protocol: String, selectedNetwork: String, message: String?, isDualSend: Boolean, socketIndex: Int?) {
            booster.request.SocketBindReportManager.recordSocketBindFailure(protocol, selectedNetwork, socketIndex, message)
            com.seldenia.booster.utils.BoosterGlobals.logWarn(
                "SocketBindHelper",
                "bind failed: protocol=$protocol, network=$selectedNetwork, dual=$isDualSend, index=$socketIndex, msg=$message",
            )
        }

        @JvmStatic
        fun buildGameParams(gameContextData: GameRecord): LinkedHashMap<String, String> {
            // The linked map keeps the order game_uid, package_name, node_id.
            return linkedMapOf(
                "game_uid" to gameContextData.gameId,
                "package_name" to gameContextData.packageName,
                "node_id" to gameContextData.currentServer.name
            )
        }

        /**
         * Logs a metric batch about to be sent: how many details, and which path sends it ("1" the
         * periodic flush of androidx.activity.l_2, "2" the stored-batch retry of app.metric.ReportTask).
         */
        @JvmStatic
        fun d(details: List<*>?, source: String) {
            android.util.Log.d("MetricReport", "send ${details?.size ?: 0} metric details, source $source")
        }

        @JvmStatic
        fun isNullOrEmpty(array: Array<*>?): Boolean {
            return array == null || array.size == 0
        }

        /**
         * A lazy grid item's offset along the main axis: the low 32 bits of its packed offset when
         * vertical, the high 32 bits otherwise.
         */
        @JvmStatic
        fun n(item: androidx.compose.foundation.lazy.layout.m0, orientation: app.splash2.Orientation): Int {
            val offset = item.i(0)
            return (if (orientation == app.splash2.Orientation.Vertical) offset and 0xffffffffL else offset shr 32).toInt()
        }

        /**
         * The lazy grid composable (lazygrid.LazyGridItemComposable restarts it): the content declares
         * its items and each is composed, in order, keyed, under one node. The stand-in lays nothing
         * out, so the modifier, slots, padding, arrangements, fling and overscroll are taken and not used.
         */
        @JvmStatic
        fun c(
            modifier: compose.layout.Modifier2?,
            state: lazygrid.LazyGridState,
            slots: lazygrid.LazyMeasureState?,
            contentPadding: app.interaction.FocusManager?,
            flingBehavior: app.splash2.ResourceKeys?,
            userScrollEnabled: Boolean,
            overscrollEffect: app.ui.Modifier?,
            verticalArrangement: app.interaction.LayoutCoordinates?,
            horizontalArrangement: app.interaction.Interactions?,
            content: app.function.ResultCallback,
            composer: androidx.compose.runtime.u,
            changed: Int,
            changed1: Int,
        ) {
            composer.startReplaceGroup(0x4c617a47)
            val declared = androidx.compose.foundation.lazy.grid.LazyGridItems()
            content.invoke(declared)
            androidx.compose.foundation.layout.Layout(
                composer,
                androidx.compose.foundation.layout.ColumnMeasurePolicy(
                    androidx.compose.foundation.layout.Arrangement.Top,
                    androidx.compose.ui.Alignment.Start,
                ),
                androidx.compose.ui.Modifier,
            ) {
                declared.items.forEachIndexed { index, item ->
                    composer.startMovableGroup(0x49746d, item.key ?: index)
                    item.compose(composer)
                    composer.endMovableGroup()
                }
            }
            composer.endReplaceGroup()
        }

        /**
         * The default selection handle (app.compose.ComposableInvoker kind 1 restarts it): a spacer of
         * the handle's size that draws the handle while iconVisible() holds, mirrored for the start
         * handle. The stand-in draws nothing, so the spacer is composed with its size alone and the
         * modifier, iconVisible and isStartHandle are taken and not used.
         */
        @JvmStatic
        fun f(
            modifier: compose.layout.Modifier2?,
            iconVisible: app.function.Action,
            isStartHandle: Boolean,
            composer: androidx.compose.runtime.u,
            changed: Int,
        ) {
            composer.startReplaceGroup(2111672474)
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.size(25.dp, 25.dp))
            composer.endReplaceGroup()
        }
    }
}
