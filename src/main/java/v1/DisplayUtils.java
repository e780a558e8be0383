package v1;

import java.util.Collections;
import java.util.Map;

/** Small string helpers that the code shares. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** first followed by second. */
    public static String join(String first, String second) {
        return first + second;
    }

    /** An immutable map holding the one entry. */
    public static <K, V> Map<K, V> singletonMap(K key, V value) {
        return Collections.singletonMap(key, value);
    }
}
