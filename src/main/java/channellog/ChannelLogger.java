package channellog;

/**
 * The host's logger for the client channel (ClientChannelLog.logger). Nothing in the program sets
 * one, so the channel logs to Logcat until the host does.
 */
public interface ChannelLogger {
    void debug(String tag, String msg);

    void error(String tag, String msg);
}
