// Stand-in: the BidMachine SDK's native-ad image download task (the SDK is not served): its listener hears the
// path of the downloaded image. Called members only.
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public class DownloadImageTask {
    public final Listener listener;

    public DownloadImageTask(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onPathSuccess(DownloadImageTask task, Uri path);
    }
}
