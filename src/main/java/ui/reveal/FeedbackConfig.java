package ui.reveal;

/**
 * Where the feedback manager finds what it uploads: the crash and log directories and the log
 * files' name prefix and suffix, with the app id (HookDispatcher.createFeedbackConfig fills it).
 */
public final class FeedbackConfig {
    public final int kind;
    public String crashDirectory;
    public String appId;
    public String logDirectory;
    public String logPrefix;
    public String logSuffix;

    public FeedbackConfig(int kind, boolean flag) {
        this.kind = kind;
    }
}
