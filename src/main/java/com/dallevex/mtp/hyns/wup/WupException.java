package com.dallevex.mtp.hyns.wup;

/**
 * A WUP (unipacket) answer carried an error code instead of a body. A negative code is a failure
 * of the packet itself, other codes are the server's answer; the NS error report keeps the code.
 */
public class WupException extends Exception {
    public final int code;

    public WupException(int code, String message) {
        super(message);
        this.code = code;
    }
}
