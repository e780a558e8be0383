/*
 * Receives a request's result or error together with the transporter that produced it, plus
 * cancellation and numeric events.
 */
package transport;

import errors.ErrorInfo;
import pipeline.Response;

public interface ConsumerListener {
    void onCancelled();

    void onError(ErrorInfo errorInfo, BaseTransporter baseTransporter);

    void onProducerEvent(int event);

    void onResult(Response response, BaseTransporter baseTransporter);
}
