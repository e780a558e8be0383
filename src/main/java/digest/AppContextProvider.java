package digest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names a non-main process's storage folder by a digest of its name (MonitorHub.getRootDir).
 */
public final class AppContextProvider {
    private AppContextProvider() {
    }

    /** The lower-case hex MD5 of bytes, or null where MD5 is not available. */
    public static String hash(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
