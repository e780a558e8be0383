package io.bidmachine;

/**
 * Holds the value a session waits on (the VPN worker's client messenger), set and read across
 * threads.
 */
public final class Waiter {
    public volatile Object value;
}
