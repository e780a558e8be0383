package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The log collection push (HuYaUdbNotify.sMsg, JSON): which feedback (fbId) wants this device's
 * logs, until when, and for which app version; UploadUdbNotifyTask checks it. The JSON field names
 * are those of the getters the task calls (no sample message is in the tree).
 */
public class CollectLogPushMsg {
    public Detail details;
    /** The most log bytes to upload. */
    public long maxFileSize;

    public Detail getDetails() {
        return details;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public static class Detail {
        public String fbId;
        /** The last moment (ms since the epoch) the upload is wanted. */
        public long logDeadlineTime;
        public boolean isAndroidDevice;
        /** Empty: any version. */
        public String appVersion;

        /** The log window to upload (ms since the epoch). */
        public long logBeginTime;
        public long logEndTime;

        public String getFbId() {
            return fbId;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        public long getLogDeadlineTime() {
            return logDeadlineTime;
        }

        public boolean isAndroidDevice() {
            return isAndroidDevice;
        }

        public String getAppVersion() {
            return appVersion;
        }
    }
}
