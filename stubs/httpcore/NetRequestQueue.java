package httpcore;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.ResponseDelivery;

/**
 * Stands in for the request queue of the HTTP core that the NS Volley transport
 * (hyns.volley.VolleyNetService) runs its requests on: the served Volley's RequestQueue under the
 * name its callers use.
 */
public class NetRequestQueue extends RequestQueue {
    public NetRequestQueue(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery) {
        super(cache, network, threadPoolSize, delivery);
    }
}
