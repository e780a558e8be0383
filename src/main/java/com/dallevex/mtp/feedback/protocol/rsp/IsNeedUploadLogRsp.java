package com.dallevex.mtp.feedback.protocol.rsp;

import java.util.List;

/**
 * The answer to QueryIsNeedUploadLog (JSON): whether the server wants logs of this device
 * (requireLog), for which feedback entries (feedback), at most maxFileSize bytes each. The field
 * names are those of the getters QueryIsNeedUploadLog calls.
 */
public class IsNeedUploadLogRsp {
    private boolean requireLog;
    private List<FeedbackData> feedback;
    private long maxFileSize;

    public boolean isRequireLog() {
        return requireLog;
    }

    public List<FeedbackData> getFeedback() {
        return feedback;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public String toString() {
        return "IsNeedUploadLogRsp{requireLog=" + requireLog + ", feedback=" + feedback + ", maxFileSize=" + maxFileSize + '}';
    }

    /**
     * One feedback entry whose logs are wanted, from logBeginTime to logEndTime (ms since the
     * epoch); with requireSupplementary the device details go first (AddDeviceDetails).
     */
    public static class FeedbackData {
        private String fbId;
        private boolean requireSupplementary;
        private long logBeginTime;
        private long logEndTime;

        public String getFbId() {
            return fbId;
        }

        public boolean isRequireSupplementary() {
            return requireSupplementary;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }

        @Override
        public String toString() {
            return "FeedbackData{fbId=" + fbId + ", requireSupplementary=" + requireSupplementary
                    + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime + '}';
        }
    }
}
