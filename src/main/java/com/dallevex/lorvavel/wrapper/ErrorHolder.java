package com.dallevex.lorvavel.wrapper;

/**
 * The last error of the signal connection (SignalConfig's settings): its code, message, time and
 * flag; SignalConfig starts it zeroed.
 */
public final class ErrorHolder {
    public int code;
    public String message;
    public long timestamp;
    public Boolean flag;

    public ErrorHolder(int code) {
        this.code = code;
    }
}
