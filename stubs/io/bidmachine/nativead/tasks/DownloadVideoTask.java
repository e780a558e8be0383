// Stand-in: the BidMachine SDK's native-ad video download task (the SDK is not served): its listener hears the
// path of the downloaded video. Called members only.
package io.bidmachine.nativead.tasks;

import android.net.Uri;

public class DownloadVideoTask {
    public final Listener listener;

    public DownloadVideoTask(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onVideoLoaded(DownloadVideoTask task, Uri path);
    }
}
