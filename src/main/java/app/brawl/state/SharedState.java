/*
 * Creates process-wide singletons once at class load: an atomic counter starting at zero, a wa1
 * instance and an ExecutorAdapter, all shared through static fields.
 */
package app.brawl.state;

import telemetry.ExecutorAdapter;

import com.google.android.gms.internal.ads.wa1;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class SharedState {
	public static final wa1 sessionState;
	
	public static final ExecutorAdapter taskQueue;
	public static final AtomicInteger retryCounter;
	
	static {
		retryCounter = new AtomicInteger(0);
		sessionState = new wa1();
		taskQueue = new ExecutorAdapter();
	}
}
