package app.encoding;

import java.util.Arrays;

/**
 * Decode maps of the two Base64 alphabets, indexed by byte value: the symbol's 6 bits, -2 for the
 * pad character '=', -1 for anything else.
 */
public final class Base64Tables {
    public static final int[] DECODE_MAP =
            decodeMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
    public static final int[] URL_SAFE_DECODE_MAP =
            decodeMap("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");

    private Base64Tables() {
    }

    private static int[] decodeMap(String alphabet) {
        int[] map = new int[256];
        Arrays.fill(map, -1);
        map['='] = -2;
        for (int i = 0; i < alphabet.length(); i++) {
            map[alphabet.charAt(i)] = i;
        }
        return map;
    }
}
