/*
 * Runs an ad load as a task: it logs a tag, then hands each request in the list to the loader. If
 * any load throws, it sends a load-error event when the loader has analytics set. It also stores
 * the text of the innermost cause in the loader's error map under this task's name, then logs the
 * full failure.
 */
package ads.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import analytics.AnalyticsParam;

public final class AdLoadTask extends SafeRunnable {
    public final AdLoader loader;
    public final String placement;
    public final Context context;
    public final String name;
    public final List requests;
    public final ResultCallback callback;
    
    public AdLoadTask(AdLoader loader, String placement, Context context, String name, List requests, ResultCallback callback) {
        this.loader = loader;
        this.placement = placement;
        this.context = context;
        this.name = name;
        this.requests = requests;
        this.callback = callback;
    }
    
    @Override
    public final void doWork() {
        String tag = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        Logger2.log(tag);

        try {
            // One flag and one listener are shared by every request in the batch rather than made
            // per request.
            AtomicBoolean done = new AtomicBoolean(false);
            LoadListener listener = new LoadListener(done, this.callback);
            // A throw from any request ends the loop, so the requests after it are never passed to
            // the loader.
            for (AdRequest request : (List<AdRequest>) this.requests) {
                this.loader.loadAd(this.context, this.name, this.placement, request, listener);
            }
        } catch(Throwable t) {
            AnalyticsParam analyticsParam = this.loader.analyticsParam;
            if (analyticsParam != null) {
                TaskExecutor.execute(new ErrorEvent(analyticsParam, this.placement, ErrorCode2.LOAD_ERROR));
            }

            HashMap errors;
            // Only the map reference is read under the loader's lock; the put below runs outside
            // it.
            synchronized(this.loader) {
                errors = this.loader.errors;
            }

            // Record the innermost cause of the failure
            Throwable root = t;
            
            while(root.getCause() != null) {
                root = root.getCause();
            }

            // For example, a wrapper exception caused by an IOException stores the IOException's
            // text, while the outer throwable is what gets logged.
            errors.put(this.name, root.toString());
            AdUtils.logError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + this.placement, t, true, true, false);
        }
    }
}
