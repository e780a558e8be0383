/*
 * Provider on port 443 with an HTTPS URL template of host, then query, then PATH_SUFFIX.
 */
package app.network2;

import provider.BaseProvider;

public final class HttpsPortProvider extends BaseProvider {
    public static final String URL_FORMAT = "https://%s/d?%s" + PATH_SUFFIX;

    @Override
    public final int getPort() {
        return 443;
    }
}
