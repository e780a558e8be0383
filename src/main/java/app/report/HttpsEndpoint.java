/*
 * HTTPS endpoint on port 443; the two %s in urlFormat take host and query.
 */
package app.report;

import net.BaseEndpoint;

public final class HttpsEndpoint extends BaseEndpoint {
    public static final String urlFormat = "https://%s/d?%s" +
            BaseEndpoint.suffix;

    @Override
    public final int getPort() {
        return 443;
    }
}
