package app.request2;

import records.BaseRecord;
import transport.BaseTransporter;

/**
 * Receives results, errors, producer events and cancellation for a request.
 */
public interface RequestCallback {
  public void onResponse(Object data, BaseTransporter transporter);
  public void onError(BaseRecord record,BaseTransporter transport);
  public void onProducerEvent(int event);
  public void onRequestCancelled();
}
