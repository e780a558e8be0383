package f6;

/**
 * Log tag helper of app.log.LogAdapter: the tag as it appears between the brackets of "[tag] message".
 */
public final class WindowExtensionsLoader {
    private WindowExtensionsLoader() {
    }

    /** The tag's text; a null tag prints as "null". */
    public static String tagOf(Object tag) {
        return String.valueOf(tag);
    }

    /** Empty header fields, for an answer that has none (app.push.MultiAdapter's failed request). */
    public static yp.Metadata newMetadata() {
        return new yp.Metadata(java.util.Collections.<String, String>emptyMap());
    }
    /**
     * Color.compositeOver for packed colours (ARGB in the high 32 bits): top drawn over bottom
     * (app.grid.DialogHost's disabled card container over the enabled one).
     */
    public static long blend(long top, long bottom) {
        float topAlpha = ((top >>> 56) & 0xff) / 255f;
        float bottomAlpha = ((bottom >>> 56) & 0xff) / 255f;
        float alpha = topAlpha + bottomAlpha * (1 - topAlpha);
        long argb = (long) Math.round(alpha * 255) << 24;
        for (int shift = 16; shift >= 0; shift -= 8) {
            float topChannel = (top >>> (32 + shift)) & 0xff;
            float bottomChannel = (bottom >>> (32 + shift)) & 0xff;
            float channel = alpha == 0 ? 0 : (topChannel * topAlpha + bottomChannel * bottomAlpha * (1 - topAlpha)) / alpha;
            argb |= (long) Math.round(channel) << shift;
        }
        return argb << 32;
    }
}
