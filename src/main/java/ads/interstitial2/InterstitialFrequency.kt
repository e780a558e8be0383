/*
 * Keeps interstitial show history in app preferences as JSON: a map from yyyy-MM-dd day keys to
 * show counts, and a list of show timestamps in milliseconds. The two load functions decode those
 * strings and fall back to empty results. recentDates and formatDate build the day keys that
 * callers use to cut the count map down to a window of days.
 */
package ads.interstitial2

import app.core.AppContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.log.VerificationLogger

object InterstitialFrequency {
    val logger = VerificationLogger("InterstitialAdFrequency")
    private const val PREF_RECORDS = "interstitial_ad_freq_records"
    private const val PREF_SHOW_TIMES = "interstitial_ad_freq_show_times"

    val json = Json { ignoreUnknownKeys = true }
    val recordsSerializer = MapSerializer(String.serializer(), Int.serializer())
    val showTimesSerializer = ListSerializer(Long.serializer())

    fun formatDate(calendar: Calendar): String {
        // A new formatter is made on each call, so no instance is shared between threads;
        // recentDates uses this same function, so its keys match.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(calendar.time)
    }

    fun loadRecords(): Map<String, Int> {
        val sp = AppContext.getPrefs()
        val raw = sp?.getString(PREF_RECORDS, null)
        // A null preferences object, a missing key or an empty string all give an empty map
        // without parsing.
        if (raw.isNullOrEmpty()) return emptyMap()
        return try {
            json.decodeFromString(recordsSerializer, raw)
        } catch (t: Throwable) {
            logger.logRaw(5, "interstitial freq: parse records fail, raw[" + raw + "], error[" + t.message + "]")
            emptyMap()
        }
    }

    fun loadShowTimes(): List<Long> {
        val sp = AppContext.getPrefs()
        val raw = sp?.getString(PREF_SHOW_TIMES, null)
        if (raw.isNullOrEmpty()) return emptyList()
        return try {
            json.decodeFromString(showTimesSerializer, raw)
        } catch (t: Throwable) {
            logger.logRaw(5, "interstitial freq: parse showTimes fail, raw[" + raw + "], error[" + t.message + "]")
            emptyList()
        }
    }

    /**
     * Collects one key per day, starting today and stepping back a day on each pass: days 3 gives
     * today, yesterday and the day before, and days 0 or less gives an empty set.
     */
    fun recentDates(days: Int): java.util.HashSet<String> {
        val cal = Calendar.getInstance()
        val set = java.util.HashSet<String>(days * 2)
        for (i in 0 until days) {
            set.add(formatDate(cal))
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        return set
    }
}
