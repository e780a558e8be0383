/*
 * Remote calls in suspend form: each method takes a Continuation as its last argument and returns
 * an Object, which is either the result or the coroutine suspension marker.
 */
package app.membership;

import kotlin.coroutines.Continuation;

public interface RemoteCallService {
    Object fetchConfig(String key, String value, Continuation completion);

    Object fetchStatus(String source, Continuation completion);

    Object fetchAll(Continuation completion);

    Object sendReport(String screen, String section, String content, Continuation completion);

    Object queryItems(String key, Continuation completion);

    Object queryDetails(String key, Continuation completion);
}
