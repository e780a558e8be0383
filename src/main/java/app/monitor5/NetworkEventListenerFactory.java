/*
 * OkHttp listener factory that gives every call EventListener.NONE until enabled is set. After
 * that, every call gets one shared NetQualityEventListener built lazily from the config.
 */
package app.monitor5;

import com.google.android.gms.internal.ads.xa0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.EventListener;
import okhttp3.internal.connection.RealCall;

public final class NetworkEventListenerFactory implements EventListener.Factory {
	public final xa0_2 config;
	public final AtomicBoolean enabled = new AtomicBoolean(false);
	public volatile NetQualityEventListener listener = null;

	public NetworkEventListenerFactory(xa0_2 config) {
		this.config = config;
	}

	@Override public final EventListener create(okhttp3.Call call) {
		if(!enabled.get()) {
			return EventListener.NONE;
		}

		// Creation is double-checked under the class lock. The volatile field lets other threads
		// see the finished listener.
		if(listener == null) {
			synchronized(NetworkEventListenerFactory.class) {
				if(listener == null) {
					listener = new NetQualityEventListener(config);
				}
				listener.enabled.compareAndSet(false, true);
			}
		}
		return listener;
	}
}
