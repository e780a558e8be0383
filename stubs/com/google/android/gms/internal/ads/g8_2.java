// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** WebVTT cue parsing: a matches a timing line ("start --> end settings"). */
public final class g8_2 {
    public static final java.util.regex.Pattern a = java.util.regex.Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private g8_2() {
    }

    /** The cue whose timing matched: its text is the lines up to the next empty line; null when a time is malformed. */
    public static b8_2 b(String id, java.util.regex.Matcher timing, nm0 input, java.util.List<?> styles) {
        long start;
        long end;
        try {
            start = timeUs(timing.group(1));
            end = timeUs(timing.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = input.n(java.nio.charset.StandardCharsets.UTF_8);
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.n(java.nio.charset.StandardCharsets.UTF_8);
        }
        return new b8_2(id, start, end, text.toString());
    }

    /** "[hh:]mm:ss.ttt" in microseconds. */
    static long timeUs(String value) {
        String[] parts = value.split("\\.", 2);
        long seconds = 0;
        for (String unit : parts[0].split(":", -1)) {
            seconds = seconds * 60 + Long.parseLong(unit);
        }
        long micros = seconds * 1000000L;
        if (parts.length == 2) {
            micros += Long.parseLong(parts[1]) * 1000L;
        }
        return micros;
    }
}
