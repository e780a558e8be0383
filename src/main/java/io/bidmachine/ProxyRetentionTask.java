/*
 * Binds a boolean and an object to serve several unrelated callbacks, each reading the object as a
 * different type. These are a media volume state transform, a rendering listener notification, a
 * message supplier, and a success listener that saves the boolean to preferences under
 * proxy_retention. Each method casts the object unchecked, so the caller must pair the stored
 * object with the callback used.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.rendering.internal.controller.RenderingController;
import io.bidmachine.rendering.internal.controller.RenderingListener;
import io.bidmachine.util.ExecutableUtils;
import io.bidmachine.utils.lazy.LazyValue;

public final class ProxyRetentionTask implements LazyValue, uk.e, io.bidmachine.util.Executable, OnSuccessListener {

    public final boolean proxyRetention;
    public final Object activity;

    public ProxyRetentionTask(boolean proxyRetention, String targetUrl) {
        this.proxyRetention = proxyRetention;
        this.activity = targetUrl;
    }

    public ProxyRetentionTask(Object activity, boolean proxyRetention) {
        this.activity = activity;
        this.proxyRetention = proxyRetention;
    }

    // Keeps the volume while the muted flag is unchanged, else uses 0 when muting or the stored volume when unmuting.
    @Override
    public Object apply(Object obj) {
        io.bidmachine.media3.exoplayer.c2_2 state = (io.bidmachine.media3.exoplayer.c2_2) obj;
        io.bidmachine.media3.exoplayer.d2_2 manager = (io.bidmachine.media3.exoplayer.d2_2) activity;
        boolean muted = proxyRetention;
        // For a state with volume 7 and muted false, muting yields volume 0, while applying false
        // again keeps 7.
        return new io.bidmachine.media3.exoplayer.c2_2(state.a, state.c == muted ? state.b : muted ? 0 : manager.f,
                state.d, state.e, muted);
    }

    @Override
    public void execute(Object obj) {
        RenderingController.notifyListener((RenderingController) activity, proxyRetention, (RenderingListener) obj);
    }

    @Override
    public final boolean executeSafely(Object obj) {
        // Delegates to ExecutableUtils, passing this task as the executable.
        return ExecutableUtils.executeSafely(this, obj);
    }

    @Override
    public Object get() {
        return BidMachine.flagMessage((String) activity, proxyRetention);
    }

    @Override
    public void onSuccess(Object obj) {
        Context context = (Context) activity;
        boolean retention = proxyRetention;
        SharedPreferences preferences = x00.e.v(context);
        SharedPreferences.Editor edit = preferences.edit();
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // reporting no result.
        edit.putBoolean("proxy_retention", retention);
        edit.apply();
    }
}
