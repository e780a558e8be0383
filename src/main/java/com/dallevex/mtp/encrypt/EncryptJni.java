package com.dallevex.mtp.encrypt;

/**
 * JNI entry of libmtpencrypt (loaded by EncryptHelper). Without the library a call throws
 * UnsatisfiedLinkError, which EncryptHelper handles.
 */
public final class EncryptJni {
    private EncryptJni() {
    }

    public static native byte[] keyEncrypt2(String key, byte[] path, byte[] data);
}
