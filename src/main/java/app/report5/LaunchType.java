/*
 * Enumerates four launch kinds, from app start-up to re-entering the foreground.
 */
package app.report5;

public enum LaunchType {
    APP_START_UP,
    CALL_UP_FROM_OUTER,
    REENTER_FOREGROUND_AND_TIMEOUT,
    ADDITIONAL_SESSION_REENTER_FOREGROUND
}
