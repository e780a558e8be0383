package com.dallevex.mtp.feedback.protocol.rsp;

/**
 * The answer to AddFeedBack (JSON): result "1" when the entry was filed, and when isRequireLog is
 * "1" the server wants this device's logs for the entry fbId, from logBeginTime to logEndTime (ms
 * since the epoch), at most maxFileSize bytes. The field names are those of the getters
 * FeedbackManager$2 calls.
 */
public class AddFeedBackRsp {
    private String result;
    private String isRequireLog;
    private String fbId;
    private long logBeginTime;
    private long logEndTime;
    private long maxFileSize;
    private String description;

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getIsRequireLog() {
        return isRequireLog == null ? "" : isRequireLog;
    }

    public String getFbId() {
        return fbId;
    }

    public long getLogBeginTime() {
        return logBeginTime;
    }

    public long getLogEndTime() {
        return logEndTime;
    }

    public long getMaxFileSize() {
        return maxFileSize;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AddFeedBackRsp{result=" + result + ", isRequireLog=" + isRequireLog + ", fbId=" + fbId
                + ", logBeginTime=" + logBeginTime + ", logEndTime=" + logEndTime + ", maxFileSize=" + maxFileSize
                + ", description=" + description + '}';
    }
}
