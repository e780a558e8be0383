package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The log collection push (HuYaUdbNotify.sMsg, JSON): which feedback (fbId) wants this device's
 * logs, until when, and for which app version; UploadUdbNotifyTask checks it. The JSON field names
 * are those of the getters the task calls (no sample message is in the tree).
 */
public class CollectLogPushMsg {
    public Detail details;

    public Detail getDetails() {
        return details;
    }

    public static class Detail {
        public String fbId;
        /** The last moment (ms since the epoch) the upload is wanted. */
        public long logDeadlineTime;
        public boolean isAndroidDevice;
        /** Empty: any version. */
        public String appVersion;

        public String getFbId() {
            return fbId;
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
