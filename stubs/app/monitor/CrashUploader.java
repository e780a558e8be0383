// Stand-in for the Bugly crash SDK's crash uploader (the crash server is not rebuilt): it keeps
// the last 100 crash records it is handed, in order, as CrashUploadThread hands them over.
package app.monitor;

import java.util.ArrayList;
import java.util.List;

public final class CrashUploader {
    private final ArrayList<Object> uploaded = new ArrayList<>();

    /** Hands the stored crashes over; the delay and the three flags are the SDK's upload options. */
    public synchronized void uploadCrashes(List crashes, long delayMillis, boolean firstOption, boolean secondOption, boolean thirdOption) {
        if (crashes == null) {
            return;
        }
        for (Object crash : crashes) {
            if (uploaded.size() == 100) {
                uploaded.remove(0);
            }
            uploaded.add(crash);
        }
    }
}
