package com.dallevex.lorvavel.wrapper;

/**
 * SignalConfig's settings: the connection's error state (ErrorHolder) as the settings carry it.
 */
public final class TimeoutHolder {
    public final ErrorHolder error;

    public TimeoutHolder(ErrorHolder error) {
        this.error = error;
    }
}
