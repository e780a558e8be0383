/*
 * Wraps a native encryption call: a static block tries to load the mtpencrypt library and ignores
 * any failure, and encrypt passes the path's bytes and the data to EncryptJni.keyEncrypt2.
 */
package com.dallevex.mtp.encrypt;

abstract public class EncryptHelper {

    static {
        try {
            System.loadLibrary("mtpencrypt");
        } catch (Throwable e) {
        }
    }

    public static byte[] encrypt(String path, byte[] data) {
        byte[] result = null;

        byte[] tmp = null;
        if (path != null) {
            tmp = path.getBytes();
        }
        // Makes up to five attempts and stops at the first non-null result; an
        // UnsatisfiedLinkError is rethrown only on the fifth attempt, and five null results return
        // null.
        for (int i = 0; i < 5; i++) {
            try {
                result = EncryptJni.keyEncrypt2(null, tmp, data);
            } catch (UnsatisfiedLinkError error) {
                if ((i + 1) == 5) {
                    throw error;
                }
            }
            if (result != null) {
                break;
            }
        }

        return result;
    }
}
