package androidx.core.view;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Base of the monitor's HTTP report uploads (CrashUploadTask): the target URL and the POST
 * connection a subclass writes its body to.
 */
public class b1_2 {
    public final URL url;

    public b1_2(URL url) {
        this.url = url;
    }

    /** Opens a POST connection to url that carries the given headers; null when it can't be opened. */
    public final HttpURLConnection a(Map<?, ?> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            if (headers != null) {
                for (Map.Entry<?, ?> header : headers.entrySet()) {
                    connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
                }
            }
            return connection;
        } catch (Exception e) {
            return null;
        }
    }
}
