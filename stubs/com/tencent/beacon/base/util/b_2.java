// Stand-in: the Beacon analytics SDK's package coder: compress type 2 is gzip; encrypt type 3 is AES with a
// key derived from the strategy key (its MD5). a() decodes, b() encodes.
package com.tencent.beacon.base.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class b_2 {
    private b_2() {
    }

    /** Decrypts, then decompresses; bad data throws IllegalStateException. */
    public static byte[] a(byte[] data, int compressType, int encryptType, String key) {
        return a(crypt(Cipher.DECRYPT_MODE, data, encryptType, key), compressType);
    }

    /** Decompresses. */
    public static byte[] a(byte[] data, int compressType) {
        if (data == null || compressType != 2) {
            return data;
        }
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("not gzip data", e);
        }
    }

    /** Compresses, then encrypts. */
    public static byte[] b(byte[] data, int compressType, int encryptType, String key) {
        return crypt(Cipher.ENCRYPT_MODE, b(data, compressType), encryptType, key);
    }

    /** Compresses. */
    public static byte[] b(byte[] data, int compressType) {
        if (data == null || compressType != 2) {
            return data;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static byte[] crypt(int mode, byte[] data, int encryptType, String key) {
        if (data == null || encryptType != 3) {
            return data;
        }
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
