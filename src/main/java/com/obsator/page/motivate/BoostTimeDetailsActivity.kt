/*
 * Shows boost-time records in a RecyclerView, with the time the boost runs out shown above them.
 * Records come from one obsator_get_record request made in onCreate. Its result replaces the
 * contents of recordList, which the adapter holds, and updateEmptyState switches between the list
 * and the empty layout. The remaining seconds come from GameDurationHelper queries in onCreate and
 * in each onResume, whose answers BoostTimeUpdater applies on the UI thread. updateValidUntil
 * turns validSeconds into an absolute time and hides it when there are no records or no positive
 * seconds.
 */
package com.obsator.page.motivate

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.log.VerificationLogger
import com.dalbemex.sysavik.BaseActivity
import com.bumptech.glide.f
import com.obsator.R
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordReq
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.GetRecordRsp
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.booster.GameDurationHelper
import app.booster.ui2.BoostTimeUpdater
import com.seldenia.booster.api.GameDurationCallback
import ad.rendering.PermissionResponseListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.monitor5.TaskExecutor
import app.boosttime.BoostTimeAdapter
import app.boosttime.BoostTimeRecord
import app.boosttime.toBoostTimeRecord
import app.util4.ObjectWrapper
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.task.ExpTask

/**
 * 加速时长详情页。
 * pz_activity_boost_time_details：Toolbar + tv_valid_until + rv_details + layout_empty。
 */
class BoostTimeDetailsActivity : BaseActivity() {

    private lateinit var rv: RecyclerView
    private lateinit var emptyLayout: View
    private lateinit var validUntil: TextView
    val logger = VerificationLogger("BoostTimeDetailsActivityLog")
    /**
     * The same list instance is handed to BoostTimeAdapter, so it is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    val recordList = arrayListOf<BoostTimeRecord>()
    /**
     * Records use seconds precision and the valid-until line uses minute precision. Both follow
     * the device's default locale.
     */
    private val detailDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    private val shortDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    /**
     * Remaining boost time in seconds. A value of 0 or below hides the valid-until line.
     */
    var validSeconds: Int = DEFAULT_VALUE
    var adapter: BoostTimeAdapter? = null

    /** The duration query's answer sets validSeconds on the main thread (BoostTimeUpdater). */
    private val durationCallback = object : GameDurationCallback {
        override fun onResult(success: Boolean, duration: Long, error: String?) {
            runOnUiThread(BoostTimeUpdater(success, duration, this@BoostTimeDetailsActivity, error))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_boost_time_details)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        // 固定 status bar 为白色背景 + 深色图标。
        window.setStatusBarColor(getColor(R.color.white))
        // Replaces all system UI flags with the light-status-bar flag, so dark icons show on the
        // white bar.
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        validUntil = findViewById(R.id.tv_valid_until)
        rv = findViewById(R.id.rv_details)
        emptyLayout = findViewById(R.id.layout_empty)

        rv.layoutManager = LinearLayoutManager(this)
        // The adapter is installed before any request starts, so its notify calls always reach the
        // RecyclerView.
        val timeAdapter = BoostTimeAdapter(recordList)
        adapter = timeAdapter
        rv.adapter = timeAdapter
        // validSeconds is written by this query and the onResume query.
        // Whichever finishes last wins.
        GameDurationHelper.queryGameDuration(durationCallback)
        // Only the first page, up to 50 records, is requested. Nothing here asks for later pages.
        requestRecord()
    }

    override fun onResume() {
        super.onResume()
        ObsaTorReporter.report(
            "dt_imp/acc_duration_details/scene",
            f.A("acc_duration_details", DialogTags.scene, EventAction.imp, BannerSource.acc_duration_details, "scene")
        )

        GameDurationHelper.queryGameDuration(durationCallback)
    }

    /**
     * Builds a GetRecordReq, runs it through ExpTask on TaskExecutor and routes the answer to
     * onSuccess or onFailure. Both paths end with updateEmptyState.
     */
    private fun requestRecord(page: Int = 1, size: Int = 50) {
        val onSuccess: (GetRecordRsp) -> Unit = { durationResp ->
            recordList.clear()
            if (!durationResp.records.isNullOrEmpty()) {
                // Each record is converted with detailDateFormat and appended. A null or empty
                // records field leaves the list empty, so the empty layout shows.
                durationResp.records.mapTo(recordList) { it.toBoostTimeRecord(this, detailDateFormat) }
            }
            adapter?.notifyDataSetChanged()
            updateEmptyState()
        }
        // Also resets validSeconds to 0, so the valid-until line is hidden along with the list.
        val onFailure: (Throwable?) -> Unit = { _ ->
            // 网络/后端错误直接展示空态，不 toast
            recordList.clear()
            adapter?.notifyDataSetChanged()
            validSeconds = DEFAULT_VALUE
            updateEmptyState()
        }
        val req = GetRecordReq().apply {
            this.page = page.toLong()
            this.size = size.toLong()
        }
        val headers = LinkedHashMap<String, String>()
        // A null response body goes to onFailure. The cast expects the response to be an
        // ApiResponse.
        val responseCallback = PermissionResponseListener { response ->
            val rsp = (response as ApiResponse).body as GetRecordRsp?
            if (rsp != null) onSuccess(rsp) else onFailure(null)
        }
        // A failed request (code and message) goes through the failure path as well.
        val errorCallback = ObjectWrapper({ _: Any?, _: Any? -> onFailure(null) })
        // Names the call obsator_get_record, carries req, expects GetRecordRsp and takes a new
        // number from AnalyticsEvent.sequence.
        val request = AnalyticsEvent(
            ExpCallbacks.sharedCallback, null, null, headers, "obsator_get_record", null, null, null, req, null,
            GetRecordRsp::class.java, null, null, null, null, AnalyticsEvent.sequence.incrementAndGet(), false
        )
        val call = ExpCallbacks(request, null, responseCallback, errorCallback, null)
        TaskExecutor.execute(ExpTask(call, request))
    }

    fun updateEmptyState() {
        val empty = recordList.isEmpty()
        rv.visibility = if (empty) android.view.View.GONE else android.view.View.VISIBLE
        emptyLayout.visibility = if (empty) android.view.View.VISIBLE else android.view.View.GONE
        // Runs after each list change, so the valid-until line tracks both the records and
        // validSeconds.
        updateValidUntil()
    }

    fun updateValidUntil() {
        // Hidden when there are no records even if validSeconds is positive, and hidden when there
        // are records but validSeconds is 0 or negative.
        if (recordList.isEmpty() || validSeconds <= 0) {
            validUntil.visibility = android.view.View.GONE
            return
        }
        // Example: validSeconds 5400 at 14:00 gives 15:30 the same day. The factor 1000L makes the
        // product a Long, while an Int product would overflow above 2,147,483 seconds.
        val expiryMillis = System.currentTimeMillis() + validSeconds * 1000L
        validUntil.text = getString(R.string.boost_time_valid_until_format, shortDateFormat.format(Date(expiryMillis)))
        validUntil.visibility = android.view.View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar's up arrow acts like Back and reports the event as handled.
        onBackPressed()
        return true
    }

    companion object {

        /**
         * Start value of validSeconds, and the value a failed record request resets it to.
         */
        const val DEFAULT_VALUE = 0
    }
}
