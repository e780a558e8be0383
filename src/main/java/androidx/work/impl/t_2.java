package androidx.work.impl;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import common.ConfigHolder;
import com.android.volley.RequestQueue;
import network.ThreadHolder;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** The NS HTTP transport's request queue setup (VolleyNetService). */
public final class t_2 {
    /** Worker threads of the NS HTTP request queue. */
    public static final int NETWORK_THREADS = 4;
    /** The monitor's bridge (bridge.Bridge), set once at start under the Bridge class lock. */
    public static Object e;

    private t_2() {
    }

    /**
     * A started request queue over stack, caching in the app's cache dir ("volley"), answering on
     * the delivery thread that config (kind 10) holds.
     */
    public static RequestQueue r(Context context, HurlStack stack, ConfigHolder config) {
        File cacheDir = new File(context.getCacheDir(), "volley");
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(stack),
                NETWORK_THREADS, new ExecutorDelivery(((ThreadHolder) config.owner).handler));
        queue.start();
        return queue;
    }
}
