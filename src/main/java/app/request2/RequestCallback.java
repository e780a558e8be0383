/*
 * Callbacks a request receives: a response or error with its transporter, producer events and
 * cancellation.
 */
package app.request2;

import errors.ErrorInfo;
import transport.BaseTransporter;

public interface RequestCallback {
  public void onResponse(Object data, BaseTransporter transporter);
  public void onError(ErrorInfo record,BaseTransporter transport);
  public void onProducerEvent(int event);
  public void onRequestCancelled();
}
