package app.membership;

import coroutine.ContinuationBase;
import coroutine.SuspendLambdaBase;

/**
 * Suspending calls. Each method delivers its result through the completion passed as its last
 * argument.
 */
public interface RemoteCallService {
    Object fetchConfig(String key, String value, ContinuationBase completion);

    Object fetchStatus(String source, ContinuationBase completion);

    Object fetchAll(ContinuationBase completion);

    Object sendReport(String screen, String section, String content, ContinuationBase completion);

    Object queryItems(String key, SuspendLambdaBase completion);

    Object queryDetails(String key, SuspendLambdaBase completion);
}
