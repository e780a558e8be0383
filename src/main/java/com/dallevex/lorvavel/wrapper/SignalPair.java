/*
 * Immutable pair of two strings, fixed once in the constructor and read through its final fields.
 */
package com.dallevex.lorvavel.wrapper;

public final class SignalPair {
    public final String first;
    public final String second;

    public SignalPair(String first, int extra, String second) {
        this.first = first;
        this.second = second;
    }
}
