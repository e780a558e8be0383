/*
 * Builds and sends a user feedback entry. sendFeedback puts the type, the details and a file type
 * of "log" into a new map and substitutes "other" for an empty type. It then merges in
 * commonParams and hands the map and extra file to a FeedbackManager$2 request, but only once
 * initialized is true.
 */
package com.dallevex.mtp.feedback;

import android.text.TextUtils;

import java.util.HashMap;

import logging.AdQueue;
import app.shared2.SharedResources;
import app.feedback.FeedbackUploadTracker;

public final class FeedbackSender {
    /** The process's one sender (FeedbackTask sends through it; AppBootstrap.initNetService registers its push listener). */
    public static final FeedbackSender INSTANCE = new FeedbackSender();

    public HashMap commonParams = new HashMap();

    private static final String FILE_TYPE_LOG = "log";

    /**
     * A caller must set this true before sendFeedback sends anything; it is volatile so a write
     * from another thread is seen.
     */
    public volatile boolean initialized;

    /**
     * Sends a feedback entry with the common params merged in.
     *
     * @param feedbackListener callback
     */
    public final void sendFeedback(String fbType, String fbDetails, String extraFile, FeedbackUploadTracker feedbackListener) {
        HashMap<String, String> feedbackParams;

        String syslogFile = FILE_TYPE_LOG;
        if (TextUtils.isEmpty(syslogFile)) {
            syslogFile = FILE_TYPE_LOG;
        }

        feedbackParams = new HashMap<>();
        feedbackParams.put("fbType", fbType);
        feedbackParams.put("fbDetails", fbDetails);
        feedbackParams.put("fileType", syslogFile);
        // When not initialized the call only logs a warning, and the listener is never told.
        if (!this.initialized) {
            SharedResources.configStore.warn("FeedbackManager", "FeedbackManager no init,cannot call sendFeedback method");
            AdQueue configStore = SharedResources.configStore;
            return;
        } else if (feedbackParams.size() == 0) {
            SharedResources.configStore.warn("FeedbackManager", "params map cannot be null");
            return;
        } else {
            String fileType = (String) feedbackParams.get("fileType");
            if (TextUtils.isEmpty(fileType)) {
                fileType = FILE_TYPE_LOG;
                feedbackParams.put("fileType", fileType);
            }
            if (TextUtils.isEmpty((String) feedbackParams.get("fbType"))) {
                feedbackParams.put("fbType", "other");
            }

            // Merged last, so a common param with the same key, such as fbType, replaces the
            // per-call value.
            feedbackParams.putAll(this.commonParams);
        }

        new FeedbackManager$2(this, feedbackParams, extraFile, feedbackListener).execute();
    }
}
