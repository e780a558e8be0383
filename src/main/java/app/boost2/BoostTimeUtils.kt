/*
 * Works out a business date string in yyyyMMdd form on Asia/Shanghai time, where each business day
 * starts at 01:00 instead of midnight.
 */
package app.boost2

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * 加速时间工具类
 */
internal object BoostTimeUtils {
    private val ZONE = ZoneId.of("Asia/Shanghai")
    private val RESET_TIME = LocalTime.of(1, 0)
    private val DATE_FORMAT = DateTimeFormatter.BASIC_ISO_DATE

    /** 返回业务日期字符串（yyyyMMdd），凌晨 1 点重置 */
    fun getBusinessDate(): String {
        val now = ZonedDateTime.ofInstant(Instant.ofEpochMilli(System.currentTimeMillis()), ZONE)
        // The check is strictly less-than, so 00:59 local time still counts as the previous day
        // and 01:00 exactly counts as the current one.
        val date = if (now.toLocalTime() < RESET_TIME) now.toLocalDate().minusDays(1) else now.toLocalDate()
        return date.format(DATE_FORMAT)
    }
}
