/*
 * Holds retry and caching settings for a report upload and renders them as text; priority, both
 * timeouts and retry strategy appear there as fixed text, not fields.
 */
package fileinfo;

import app.format.StringFormatter;
import app.parcel.HashHelper;

import java.util.HashSet;

public final class ReportStrategy {
    public static final HashSet registry = new HashSet();
    public int alreadyRetryTimes;
    public boolean needCache;
    public int retryTimes;
    public int uploadStrategy;
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportStrategy(needCache=");
        sb.append(this.needCache);
        sb.append(", priority=2, connectTimeout=30000, readTimeout=30000, retryTimes=");
        sb.append(this.retryTimes);
        sb.append(", retryStrategy=");
        sb.append("RETRY_BACKOFF");
        sb.append(", uploadStrategy=");
        // Rendered through StringFormatter.format rather than as the raw int.
        sb.append(StringFormatter.format(this.uploadStrategy));
        sb.append(", alreadyRetryTimes=");
        // HashHelper.finish receives the builder, alreadyRetryTimes and the closing parenthesis to
        // produce the final text.
        return HashHelper.finish(sb, this.alreadyRetryTimes, ')');
    }
}
