/*
 * Three logging modes. WindowVersion writes its debug logs only when the shared mode is LOG.
 */
package app.window;

public enum LogLevel2 {
    STRICT,
    LOG,
    QUIET
}
