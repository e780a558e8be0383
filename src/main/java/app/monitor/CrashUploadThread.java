/*
 * Runs one crash upload on its own thread. It hands the captured list to the manager's uploader
 * with a zero long argument and all three flags false, then logs how many crashes were in the
 * list.
 */
package app.monitor;

import java.util.ArrayList;

import jq.Log2;

public final class CrashUploadThread extends Thread {
    public final CrashUploadManager owner;
    public final ArrayList crashes;

    public CrashUploadThread(CrashUploadManager manager, ArrayList crashes) {
        this.owner = manager;
        this.crashes = crashes;
    }

    @Override
    public final void run() {
        ((CrashUploader)this.owner.uploader).uploadCrashes(this.crashes, 0L, false, false, false);
        Log2.log("do upload db crash delay, upload crash num: " + this.crashes.size());
    }
}
