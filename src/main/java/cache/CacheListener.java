/*
 * Callback that receives a parked value once KeyedCache marks its key valid.
 */
package cache;

public interface CacheListener
{
    void onValueReady(Object object);
}
