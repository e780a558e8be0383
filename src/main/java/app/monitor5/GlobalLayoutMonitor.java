/*
 * Attaches a BigBitmapLayoutListener to the decor view of each created activity that is not on the
 * config's exclusion list, and detaches it on destroy. On API 24 and above, registration happens
 * at once. Below that, a what=1 message carrying the activity is posted to a main-looper handler
 * that is given this object. Listeners are kept in a sparse array keyed by the decor view's hash
 * code, which is how onDestroy finds the one to detach.
 */
package app.monitor5;

import android.app.Activity;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ipc2.ReportUtils;
import logging.Logger2;

public final class GlobalLayoutMonitor extends ActivityCallbacks {
	public final androidx.appcompat.app.g handler;
	public final LayoutConfig config;
	public final SparseArray<BigBitmapLayoutListener> layoutListeners;

	public GlobalLayoutMonitor(LayoutConfig config) {
		this.config = config;
		layoutListeners = new SparseArray<>();
		handler = new androidx.appcompat.app.g(13, Looper.getMainLooper(), this);
	}

	@Override public final void onActivityCreated(Activity activity) {
		String name = activity.getClass().getSimpleName();
		// 跳过排除列表中的 Activity
		if(config.excludedClasses.contains(name)) {
			Logger2.instance.d("VelleVel_BigBitmap_Monitor", name, " is excluded");
			return;
		}

		if(VersionHelper.instance.sdkInt() >= Build.VERSION_CODES.N) {
			registerListener(activity);
		} else {
			Message message = Message.obtain(handler, 1, activity);
			handler.sendMessage(message);
		}
	}

	@Override public final void onDestroy(Activity activity) {
		// Removing pending what=1 messages for this activity keeps a queued message from being
		// delivered after the activity is destroyed.
		handler.removeMessages(1, activity);
		View layoutRoot = activity.getWindow().getDecorView();
		ViewTreeObserver treeObserver = layoutRoot.getViewTreeObserver();
		BigBitmapLayoutListener listener = layoutListeners.get(layoutRoot.hashCode());
		layoutListeners.remove(layoutRoot.hashCode());

		// Below API 16, the listener is only dropped from the map and stays on the tree observer.
		if(listener != null && VersionHelper.instance.sdkInt() >= Build.VERSION_CODES.JELLY_BEAN) {
			treeObserver.removeOnGlobalLayoutListener(listener);
		}
	}

	public final void registerListener(Activity a) {
		View layoutRoot = a.getWindow().getDecorView();
		ViewTreeObserver treeObserver = layoutRoot.getViewTreeObserver();
		String name = ReportUtils.describeObject(a, null);
		LayoutConfig config = this.config;
		BigBitmapLayoutListener listener = new BigBitmapLayoutListener(name, layoutRoot, config.matcher, config.handler);

		treeObserver.addOnGlobalLayoutListener(listener);
		// The key is the decor view's hash code, the same key onDestroy uses for its lookup.
		layoutListeners.put(layoutRoot.hashCode(), listener);
	}
}
