// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** CSS colours: #rgb, #rrggbb, #rrggbbaa, rgb(), rgba() and the names android.graphics.Color knows. */
public final class sc0_2 {
    private sc0_2() {
    }

    public static int a(String value, boolean cssAlpha) {
        String s = value.replace(" ", "").toLowerCase(java.util.Locale.ROOT);
        if (s.startsWith("#")) {
            String hex = s.substring(1);
            if (hex.length() == 3) {
                StringBuilder full = new StringBuilder();
                for (char c : hex.toCharArray()) {
                    full.append(c).append(c);
                }
                hex = full.toString();
            }
            long v = Long.parseLong(hex, 16);
            if (hex.length() == 6) {
                return 0xFF000000 | (int) v;
            }
            if (hex.length() == 8) {
                // CSS puts alpha last; Android keeps it first.
                return cssAlpha ? (int) (((v & 0xFF) << 24) | (v >>> 8)) : (int) v;
            }
            throw new IllegalArgumentException(value);
        }
        if (s.startsWith("rgb")) {
            String[] parts = s.substring(s.indexOf(40) + 1, s.indexOf(41)).split(",");
            int alpha = 255;
            if (parts.length == 4) {
                alpha = cssAlpha ? Math.round(Float.parseFloat(parts[3]) * 255) : Integer.parseInt(parts[3]);
            }
            return android.graphics.Color.argb(alpha, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2]));
        }
        return android.graphics.Color.parseColor(s);
    }
}
