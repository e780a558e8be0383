package analytics;

import com.google.android.gms.internal.measurement.e5_2;

import java.util.ConcurrentModificationException;
import java.util.HashMap;

/**
 * One Runnable for three deferred actions chosen by type. task is a URL String for type 0 and an
 * r3_2 otherwise. Types 1 and 2 (nothing constructs them) stand aside in DeferredTaskRoles.
 */
public final class DeferredTask implements Runnable {
    public final boolean hasInited;
    public final boolean isWebView;
    public final Object task;
    public final int type;

    public DeferredTask(int type, Object task, boolean hasInited, boolean isWebView) {
        this.type = type;
        this.task = task;
        this.hasInited = hasInited;
        this.isWebView = isWebView;
    }

    @Override
    public final void run() {
        // Type 0 reports asdk_load_web_url with both flags and the url. Type 1 updates
        // MetricStore's wake lock. Any other type calls j on ib0_2 (see DeferredTaskRoles).
        switch (this.type) {
            case 0:
                boolean inited = this.hasInited;
                boolean webView = this.isWebView;
                String url = (String) this.task;
                try {
                    HashMap hashMap = new HashMap();
                    hashMap.put("hasInited", String.valueOf(inited));
                    hashMap.put("isWebView", String.valueOf(webView));
                    // String.valueOf turns a null url into the text "null".
                    hashMap.put("url", String.valueOf(url));
                    e5_2.w("asdk_load_web_url", hashMap);
                    return;
                } catch (ConcurrentModificationException e) {
                    DeviceInfoReporter.INSTANCE.getLOGGER().warn("custom event report error: {}", e.getMessage(), e);
                    return;
                }
            default:
                return;
        }
    }

    public DeferredTask(String url, boolean hasInited, boolean isWebView) {
        this.type = 0;
        this.hasInited = hasInited;
        this.isWebView = isWebView;
        this.task = url;
    }
}
