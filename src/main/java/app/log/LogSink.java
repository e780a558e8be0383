package app.log;

/**
 * A logger that writes one message at an android.util.Log level (3 DEBUG to 6 ERROR); the app's
 * loggers are logging.Logger2 as well.
 */
public interface LogSink extends logging.Logger2 {
    @Override
    void log(int level, String message);
}
