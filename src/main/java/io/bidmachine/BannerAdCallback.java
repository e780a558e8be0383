/*
 * Takes a loaded banner view, attaches it to its ViewAdObject, and then reports success to the
 * process callback held by the base class.
 */
package io.bidmachine;

import android.view.View;

import androidx.annotation.NonNull;

import io.bidmachine.internal.UnifiedAdCallbackBase;
import io.bidmachine.unified.UnifiedBannerAdCallback;
import io.bidmachine.utils.BMError;

import java.lang.ref.WeakReference;

public final class BannerAdCallback extends UnifiedAdCallbackBase implements UnifiedBannerAdCallback {

    /**
     * Weak, so a pending load does not keep the ad object alive; if the object was collected, the
     * load is reported as an internal failure instead.
     */
    public final WeakReference<ViewAdObject> viewAdObjectRef;

    public BannerAdCallback(@NonNull ViewAdObject viewAdObject, AdProcessCallback callback) {
        super(callback);
        this.viewAdObjectRef = new WeakReference<>(viewAdObject);
    }

    @Override
    public void onAdLoaded(View view) {
        ViewAdObject viewAdObject = viewAdObjectRef.get();
        if (viewAdObject != null) {
            viewAdObject.setAdView(view);
            getProcessCallback().processLoadSuccess();
        } else {
            getProcessCallback().processLoadFail(BMError.internal("ViewAdObject is null"));
        }
    }
}
