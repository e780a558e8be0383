package tracking;

import java.util.Map;

/** Handles a network answer: the URL, status, failure (if any), body and headers. */
public interface ResponseHandler {
    void handleResponse(String url, int status, Throwable failure, byte[] body, Map headers);
}
