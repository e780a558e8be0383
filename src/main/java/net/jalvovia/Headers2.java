/*
 * Header list stored as one flat array of alternating names and values, where pair i sits at
 * positions 2i and 2i + 1. size, nameAt and valueAt index into that layout, and valueOf scans it
 * by name. getLastModified parses a Last-Modified value, trying a standard date format first and
 * then each fallback pattern. The no-argument constructor holds a fixed two-element array as a
 * single pair and sets version 1, while the builder constructor copies the builder's list and sets
 * version 0. Only version 0 prints pairs in toString.
 */
package net.jalvovia;

import http.HttpDates;

import media.HeadersBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public final class Headers2 {
    public final int version;
    public final String[] namesAndValues;

    public Headers2() {
        String[] namesAndValues = new String[] {"android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE"};
        version = 1;
        this.namesAndValues = namesAndValues;
    }

    public String valueOf(String name) {
        String[] namesAndValues = this.namesAndValues;
        // Starts at the last name slot and steps back by two, so only names are compared and the
        // last match wins; for example, with A,1,a,2, valueOf("A") returns 2 because the
        // comparison ignores case. With an odd-length array, the trailing element is never read as
        // a name.
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public Date getLastModified() {
        String value = valueOf("Last-Modified");
        if (value != null) {
            try {
                // The standard format is tried first; only a ParseException moves on to the
                // fallback patterns.
                return ((DateFormat) HttpDates.STANDARD_DATE_FORMAT.get()).parse(value);
            } catch (ParseException ignored) {
                // Fall back to the other accepted date patterns
                String[] patterns = HttpDates.DATE_PATTERNS;
                // Locking on the shared pattern array serializes both the lazy filling of
                // DATE_FORMATS and the use of each SimpleDateFormat, which does not support
                // concurrent parsing.
                synchronized (patterns) {
                    int N = patterns.length;
                    for (int i = 0; i < N; ++i) {
                        DateFormat format = HttpDates.DATE_FORMATS[i];
                        if (format == null) {
                            // Locale.US keeps month and day names parsing the same regardless of
                            // the device locale.
                            DateFormat dateFormat = new SimpleDateFormat(patterns[i], Locale.US);
                            HttpDates.DATE_FORMATS[i] = dateFormat;
                            format = dateFormat;
                        }
                        try {
                            // The first pattern that parses wins; if every pattern fails, the loop
                            // ends and the method returns null.
                            return format.parse(value);
                        } catch (ParseException ignored2) {
                        }
                    }
                }
            }
        }
        return null;
    }

    public String nameAt(int index) {
        // Out-of-range indexes give null rather than throwing; for example, index -1 gives pos -2,
        // and index 5 on a 4-element array gives pos 10.
        int pos = index * 2;
        String name = null;
        if (pos >= 0) {
            String[] namesAndValues = this.namesAndValues;
            if (pos < namesAndValues.length) {
                name = namesAndValues[pos];
            }
        }
        return name;
    }

    public HeadersBuilder toMultimap() {
        HeadersBuilder result = new HeadersBuilder(3, false);
        // Arrays.asList over the array feeds addAll, which copies the entries, so later edits to
        // the builder do not touch this array.
        result.names.addAll(Arrays.asList(namesAndValues));
        return result;
    }

    public int size() {
        // Integer division drops an unpaired trailing element, so a 3-element array reports size
        // 1.
        return namesAndValues.length / 2;
    }

    public String valueAt(int index) {
        // For example, index 0 reads position 1 and index 1 reads position 3, and a position
        // outside the array gives null.
        int pos = (index * 2) + 1;
        String value = null;
        if (pos >= 0) {
            String[] namesAndValues = this.namesAndValues;
            if (pos < namesAndValues.length) {
                value = namesAndValues[pos];
            }
        }
        return value;
    }

    @Override
    public String toString() {
        // Version 0 prints one "name: value" line per pair, and any other version falls back to
        // Object.toString.
        switch (this.version) {
            case 0:
                StringBuilder result = new StringBuilder();
                for (int i = 0; i < size(); ++i) {
                    result.append(nameAt(i)).append(": ").append(valueAt(i)).append("\n");
                }
                return result.toString();
            default:
                return super.toString();
        }
    }

    public Headers2(HeadersBuilder builder) {
        this.version = 0;
        // Copies the builder's names into a fresh array sized to the list.
        this.namesAndValues = (String[]) builder.names.toArray(new String[builder.names.size()]);
    }
}
