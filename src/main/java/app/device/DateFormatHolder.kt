package app.device

import java.text.SimpleDateFormat
import java.util.Locale

/** One date-time format per thread (SimpleDateFormat is not thread-safe); PayPurchase prints its createTime with it. */
object DateFormatHolder {
    @JvmField
    val formatter: ThreadLocal<SimpleDateFormat> = ThreadLocal.withInitial { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US) }
}
