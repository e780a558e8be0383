package http;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * HTTP date formats (RFC 7231 7.1.1.1): the standard one, and the obsolete forms a server may still
 * send, tried in order (their formats are made on first use, guarded by DATE_PATTERNS).
 */
public final class HttpDates {
    /** "Sun, 06 Nov 1994 08:49:37 GMT", one format per thread (SimpleDateFormat is not thread-safe). */
    public static final ThreadLocal<DateFormat> STANDARD_DATE_FORMAT = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setLenient(false);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format;
        }
    };

    /** RFC 850 and asctime forms, then the standard form with a zone name. */
    public static final String[] DATE_PATTERNS = {
            "EEEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE MMM d HH:mm:ss yyyy",
            "EEE, dd MMM yyyy HH:mm:ss zzz",
    };

    public static final DateFormat[] DATE_FORMATS = new DateFormat[DATE_PATTERNS.length];

    private HttpDates() {
    }
}
