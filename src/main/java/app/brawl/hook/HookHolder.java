/*
 * Creates one shared lifecycle hook and wires its notifier at class load, before the hook can be
 * used.
 */
package app.brawl.hook;

import app.dispatch6.EventNotifyManager;

public abstract class HookHolder {
	public static final ActivityLifecycleHook hookInstance;
	
	static {
		hookInstance = new ActivityLifecycleHook();
		hookInstance.notifier = new EventNotifyManager((byte) 0, 16);
	}
}
