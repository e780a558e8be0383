package com.bumptech.glide

import app.booster.metrics.MonitoringRecord
import app.booster.metrics.NativeMonitor
import app.booster.metrics.NativeMonitoringSnapshot
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Helpers of the booster's monitoring (NativeMonitor).
 */
object c_2 {

    private val MAP_TYPE = object : TypeToken<Map<String, Any?>>() {}.type

    /**
     * Reads the monitoring snapshot that XrayCore.drainMonitoring returns: an object with
     * "records" ([{event, params, quality, metric}]), "session", "missing", "expected" and the
     * counters "collection_errors", "omitted", "sampled_out", "detail_dropped" (each 0 when absent).
     * Text that is no JSON object throws, which NativeMonitor.drain counts as a snapshot error.
     */
    @JvmStatic
    fun m(json: String): NativeMonitoringSnapshot {
        val root = JsonParser.parseString(json).asJsonObject
        val records = root.getAsJsonArray("records")?.map { element ->
            val record = element.asJsonObject
            MonitoringRecord(
                record.get("event").asString,
                toMap(record.get("params")),
                record.get("quality")?.takeUnless { it.isJsonNull }?.asBoolean ?: false,
                record.get("metric")?.takeUnless { it.isJsonNull }?.asString,
            )
        } ?: emptyList()
        return NativeMonitoringSnapshot(
            records,
            toMap(root.get("session")),
            root.getAsJsonArray("missing")?.map { it.asString } ?: emptyList(),
            toMap(root.get("expected")),
            count(root, "collection_errors"),
            count(root, "omitted"),
            count(root, "sampled_out"),
            count(root, "detail_dropped"),
        )
    }

    private fun toMap(element: JsonElement?): Map<String, Any?> =
        if (element == null || !element.isJsonObject) emptyMap()
        else NativeMonitor.GSON.fromJson(element, MAP_TYPE)

    private fun count(root: JsonObject, key: String): Long =
        root.get(key)?.takeUnless { it.isJsonNull }?.asLong ?: 0L

    /**
     * A lazy vertical grid (lazygrid.LazyGridContent restarts it): the grid's state (a new one
     * remembered when none is given) and its slot cache go to the grid composable d_2.c, which
     * composes the content's items.
     */
    @JvmStatic
    fun a(
        columns: lazygrid.LazyGridItemProvider?,
        modifier: compose.layout.Modifier2?,
        state: lazygrid.LazyGridState?,
        contentPadding: app.interaction.FocusManager?,
        verticalArrangement: app.interaction.LayoutCoordinates?,
        horizontalArrangement: app.interaction.Interactions?,
        flingBehavior: app.splash2.ResourceKeys?,
        userScrollEnabled: Boolean,
        overscrollEffect: app.ui.Modifier?,
        content: app.function.ResultCallback,
        composer: androidx.compose.runtime.u,
        changed: Int,
    ) {
        composer.startReplaceGroup(0x4c56474c)
        var gridState = state
        if (gridState == null) {
            val remembered = composer.L()
            gridState = if (remembered === androidx.compose.runtime.o.a) lazygrid.LazyGridState().also { composer.h0(it) } else remembered as lazygrid.LazyGridState
        }
        val cachedSlots = composer.L()
        val columnsChanged = composer.f(columns)
        val slots = if (columnsChanged || cachedSlots === androidx.compose.runtime.o.a) {
            lazygrid.LazyMeasureState(null).also { composer.h0(it) }
        } else {
            cachedSlots as lazygrid.LazyMeasureState
        }
        d_2.c(modifier, gridState, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, verticalArrangement, horizontalArrangement, content, composer, changed, 0)
        composer.endReplaceGroup()
    }

}
