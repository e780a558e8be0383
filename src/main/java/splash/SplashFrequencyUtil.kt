/*
 * Keeps a count of splash hits per day and a list of show times. It answers whether another show
 * fits both a limit over a window of days and a limit over a rolling time interval. loadRecord
 * parses the stored record or converts the older single-entry format, recordHit returns an updated
 * copy for a new show, and hasQuota checks both limits against a given now. Days are keyed as
 * yyyy-MM-dd strings in the default time zone, so plain string comparison orders them by date.
 */
package splash

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.json.Json

object SplashFrequencyUtil {
    val json = Json { ignoreUnknownKeys = true }

    // Reads the current record, falling back to the legacy single-day record format
    fun loadRecord(recordJson: String?, legacyJson: String?): SplashFrequencyRecord {
        // A current record wins even when legacy data also exists. Absent or blank legacy data
        // gives an empty record.
        val record = if (recordJson != null) {
            json.decodeFromString(SplashFrequencyRecord.serializer(), recordJson)
        } else if (legacyJson == null || legacyJson.isBlank()) {
            SplashFrequencyRecord(emptyMap(), emptyList())
        } else {
            val legacy = json.decodeFromString(Mode.serializer(), legacyJson)
            val tz: TimeZone = TimeZone.getDefault()
            // The whole legacy count is credited to the local date of its latest hit, and that hit
            // becomes the only show time.
            val day = formatDate(legacy.latestHitTime, tz)
            val hit = mapOf(day to legacy.stepHasHitTimes)
            val lastShowTime = listOf(legacy.latestHitTime)
            SplashFrequencyRecord(hit, lastShowTime)
        }
        // Throws IllegalArgumentException on any negative count or show time, and both callers
        // catch it.
        require(record.days.values.all { day -> day >= 0 } && record.showTimes.all { time -> time >= 0L })
        return record
    }
    fun recordHit(config: Frequency, record: SplashFrequencyRecord, now: Long): SplashFrequencyRecord {
        val tz = TimeZone.getDefault()
        // keep at least 30 days of daily counts
        val dayThreshold = formatDate(Calendar.getInstance(tz).apply {
            timeInMillis = now
            add(6, -(maxOf(config.step, 30) - 1))
        }.timeInMillis, tz)
        val days = record.days
            .filter { (date, _) -> date >= dayThreshold }
            .toMutableMap()
        val todayKey = formatDate(now, tz)
        // A missing entry for today becomes 1; an existing one goes up by one.
        days[todayKey] = (days[todayKey] ?: 0) + 1
        // keep show times of at least the last 30 days
        val intervalMillis = maxOf((1000.0 * config.intervalSeconds).toLong(), 2592000000L)
        val showTimes = record.showTimes
            .filter { time -> time > now - intervalMillis }
            .plus(now)
        return SplashFrequencyRecord(days, showTimes)
    }
    fun hasQuota(config: Frequency, record: SplashFrequencyRecord, now: Long): Boolean {
        val tz = TimeZone.getDefault()
        val maxIntervalHits = config.intervalMaxTimes
        val maxDayHits = config.maxTimes
        // The window is config.step days ending today, both ends inclusive. days<=0 puts the start
        // after today, so no day hits count.
        if (maxDayHits <= 0 || maxIntervalHits <= 0) return false
        val days = config.step
        // For example, step 7 puts the start six days back, so seven dates including today are
        // summed.
        val reqStart = formatDate(Calendar.getInstance(tz).apply {
            timeInMillis = now
            add(6, -(days - 1))
        }.timeInMillis, tz)
        val reqEnd = formatDate(now, tz)
        // The counts are summed as Long, so many large daily values do not overflow Int.
        val sumInWindow = record.days.entries
            .filter { (date, _) -> date >= reqStart && date <= reqEnd }
            .associate { (k, v) -> k to v }
            .values
            .sumOf { it.toLong() }
        // Only shows strictly newer than now minus the interval count. intervalSeconds=5400.0 gives
        // 5400000 ms.
        val intervalMillis = (1000.0 * config.intervalSeconds).toLong()
        val lastNSize = record.showTimes.count { time -> time > now - intervalMillis }
        // Both limits are strict. For example, maxTimes 3 with 3 hits already in the window
        // denies.
        return sumInWindow < maxDayHits && lastNSize < maxIntervalHits
    }
    fun formatDate(time: Long, zone: TimeZone): String {
        // A new formatter is created on each call. Locale.ROOT keeps the key format independent of
        // the device locale.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            .apply { timeZone = zone }
        return sdf.format(time)
    }
}
