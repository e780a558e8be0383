/*
 * Handles clicks on the search page's fixed controls, with the constructor's action code choosing
 * the behavior: 0 opens the feedback screen, 1 reports a cancel event and goes back, and any other
 * value reports a wipe event, empties the search field and resets the search.
 */
package app.search

import app.report.ObsaTorReporter as EventReporter
import android.content.Intent
import android.view.View
import com.obsator.page.feedback.FeedbackActivity
import com.obsator.page.search.SearchActivity

class SearchActionListener(
    val activity: SearchActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // feedback
                activity.startActivity(Intent(activity, FeedbackActivity::class.java))
            }
            1 -> {
                // Both reported maps share the same page, scene and event code and differ only in
                // the element and location names.
                EventReporter.report(
                    "dt_clck/search_result/cancel",
                    mapOf(
                        "report_element" to "cancel",
                        "pg_id" to "search_result",
                        "scene" to "9008",
                        "event_code" to "dt_clck",
                        "curpage" to "search_result",
                        "curlocation" to "cancel"
                    )
                )
                activity.onBackPressed()
            }
            else -> {
                EventReporter.report(
                    "dt_clck/search_result/wipe",
                    mapOf(
                        "report_element" to "wipe",
                        "pg_id" to "search_result",
                        "scene" to "9008",
                        "event_code" to "dt_clck",
                        "curpage" to "search_result",
                        "curlocation" to "wipe"
                    )
                )
                // The field is emptied before resetSearch runs, so the reset starts from an empty
                // input.
                activity.searchInput.text.clear()
                activity.resetSearch()
            }
        }
    }
}
