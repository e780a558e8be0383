package app.parcel;

/**
 * Small string and hash building helpers shared by toString(), hashCode() and key builders.
 */
public final class HashHelper {
    private HashHelper() {
    }

    /** Adds value's hash (0 for null) to seed, then multiplies: (seed + hash) * multiplier. */
    public static int combineHash(int seed, int multiplier, Object value) {
        return (seed + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Appends the last field and the closing char, and returns the built string. */
    public static String appendFields(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** A builder holding first, second, third, value and fourth, in that order (a log line under construction). */
    public static StringBuilder buildMessage(int value, String first, String second, String third, String fourth) {
        return new StringBuilder(first).append(second).append(third).append(value).append(fourth);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder newBuilder(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** Joins two keys with '_'. */
    public static String joinPair(String first, String second) {
        return first + '_' + second;
    }

    /** Joins three keys with '_'. */
    public static String joinTriple(String first, String second, String third) {
        return first + '_' + second + '_' + third;
    }

    /** Appends value and suffix to builder and returns the built string. */
    public static String appendValue(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** A fresh random id for one report snapshot. */
    public static String newSnapshotId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** Appends value and end to builder and returns the built string. */
    public static String build(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends value and suffix, and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends the last value and the closing char, and returns the built string. */
    public static String finish(StringBuilder builder, int value, char end) {
        return build(builder, value, end);
    }

    /** The digest of data under algorithm ("MD5", "SHA-1", ...). */
    public static byte[] hash(String algorithm, byte[] data) {
        try {
            return java.security.MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The MAC (algorithm "HmacSHA1", ...) of data under key, both taken as UTF-8. */
    public static byte[] hmac(String algorithm, String data, String key) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance(algorithm);
            mac.init(new javax.crypto.spec.SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), algorithm));
            return mac.doFinal(data.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lower-case hex, two digits a byte. */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString();
    }
}
