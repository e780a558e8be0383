/*
 * Base for handlers that say which packets they accept and answer a request through a
 * ConsumerListener.
 */
package transport;

import pipeline.Packet;
import pipeline.Request;

public abstract class BaseTransporter implements Comparable {

    @Override
    public final int compareTo(Object o) {
        int result;
        BaseTransporter other = (BaseTransporter) o;
        synchronized (this) {
            if (other != null) {
                result = 0;
            } else {
                result = 0;
            }
        }
        return result;
    }

    public abstract boolean accepts(Packet packet);

    /**
     * The implementations shown pass themselves to the listener along with the result.
     */
    public abstract void transport(Request request, ConsumerListener consumerListener);
}
