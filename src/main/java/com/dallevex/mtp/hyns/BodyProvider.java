/*
 * Supplies a request body as a byte array when asked for it.
 */
package com.dallevex.mtp.hyns;

public interface BodyProvider {
    public byte[] getBytes2();
}
