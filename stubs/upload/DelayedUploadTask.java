// Stand-in for the Bugly crash SDK's delayed crash upload (Bugly is not served on Maven Central): hands the crashes to the client's
// uploader when it runs.
package upload;

import app.monitor5.CrashUploader;
import app.monitor5.MessagingClient;

import java.util.List;

public final class DelayedUploadTask implements Runnable {
    public final MessagingClient client;
    public final List<?> crashes;

    public DelayedUploadTask(MessagingClient client, List<?> crashes) {
        this.client = client;
        this.crashes = crashes;
    }

    @Override
    public void run() {
        ((CrashUploader) client.uploader).upload(crashes);
    }
}
