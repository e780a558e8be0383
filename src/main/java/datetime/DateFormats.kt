package datetime

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** One date-time format per thread (SimpleDateFormat is not thread-safe), the payment SDK's log pattern. */
val dateFormat: ThreadLocal<DateFormat> = ThreadLocal.withInitial {
    SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
}
