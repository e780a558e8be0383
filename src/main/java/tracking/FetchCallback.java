package tracking;

import java.util.Map;

/** Told how a fetch ended: the URL, status, failure (if any), body and headers. */
public interface FetchCallback {
    void reportFailure(String url, int status, Throwable failure, byte[] body, Map headers);
}
