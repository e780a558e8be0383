/*
 * Holds a MessageDigest slot, null until assigned, and the lowercase hex digits.
 */
package app.device;

import java.security.MessageDigest;

public abstract class DigestUtils {
    public static MessageDigest messageDigest;
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}
