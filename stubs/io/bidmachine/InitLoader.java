package io.bidmachine;

import android.content.Context;

import java.util.Queue;

import io.bidmachine.core.NetworkRequest;
import io.bidmachine.tracking.TrackingObject;
import io.bidmachine.utils.BMError;

/** Stand-in for the BidMachine SDK (an init request: it tries the queued server addresses; with none it fails at once; the SDK is not served): only the members the ad bridge calls; no ad is loaded. */
public class InitLoader {
    public final Context context;
    public final String appKey;
    public final Queue<String> urls;
    public final TrackingObject tracker = new TrackingObject();
    public volatile NetworkRequest.Callback listener;

    public InitLoader(Context context, String appKey, Queue<String> urls) {
        this.context = context;
        this.appKey = appKey;
        this.urls = urls;
    }

    /** Sends the request: no init server is configured, so the listener hears a failure. */
    public void load() {
        NetworkRequest.Callback current = listener;
        if (current != null) {
            current.onFail(BMError.internal("No init server"));
        }
    }
}
