package app.boosttime

import android.content.Context
import com.obsator.R
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.RecordInfo
import java.text.DateFormat
import java.util.Date

/**
 * One get_record entry as the boost-time details list shows it: the game name (watch_ads when it
 * has none), the time (the timestamp is in seconds; none shows empty) and the added duration, in at
 * most two units: 3725 s gives "+1h2min", 3605 s "+1h5s", 125 s "+2min", 45 s "+45s", none "--".
 */
fun RecordInfo.toBoostTimeRecord(context: Context, dateFormat: DateFormat): BoostTimeRecord {
    val title = if (!name.isNullOrEmpty()) name else context.getString(R.string.watch_ads)
    val time = if (timestamp > 0L) dateFormat.format(Date(timestamp * 1000L)) else ""
    val plusTime = if (second <= 0L) "--" else {
        val hours = second / 3600
        val min = second % 3600 / 60
        val s = second % 60
        when {
            hours > 0 && min > 0 -> "+" + hours + "h" + min + "min"
            hours > 0 && s > 0 -> "+" + hours + "h" + s + "s"
            hours > 0 -> "+" + hours + "h"
            min > 0 -> "+" + min + "min"
            else -> "+" + s + "s"
        }
    }
    return BoostTimeRecord(title, time, plusTime)
}
