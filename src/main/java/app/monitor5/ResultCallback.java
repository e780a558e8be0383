/*
 * Callback for a plain status code and for an event carrying a code, a success flag and a message.
 */
package app.monitor5;

public interface ResultCallback {
    void onStatus(int status);

    void onEvent(int code, boolean success, String message);
}
