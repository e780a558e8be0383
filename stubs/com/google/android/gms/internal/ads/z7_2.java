// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): the
// WebVTT style block tokenizer (a: the block read, b: token buffer).
package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

public class z7_2 {
    /** A voice selector: [voice="name"]. */
    public static final Pattern c = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    /** A font size: number and unit (px, em, %). */
    public static final Pattern d = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final nm0 a = new nm0();
    public final StringBuilder b = new StringBuilder();

    /** Skips white space and comments. */
    public static void a(nm0 input) {
        boolean skipped = true;
        while (input.B() > 0 && skipped) {
            skipped = false;
            char ch = (char) input.a[input.b];
            if (ch == ' ' || ch == '\t' || ch == '\r' || ch == '\n' || ch == '\f') {
                input.G(1);
                skipped = true;
            } else if (ch == '/' && input.B() >= 2 && input.a[input.b + 1] == '*') {
                int end = input.b + 2;
                while (end + 1 < input.c && !(input.a[end] == '*' && input.a[end + 1] == '/')) {
                    end++;
                }
                input.E(Math.min(end + 2, input.c));
                skipped = true;
            }
        }
    }

    /** The next token after white space and comments: one of {}:;() or a name; null at the end. */
    public static String b(nm0 input, StringBuilder buffer) {
        a(input);
        if (input.B() == 0) {
            return null;
        }
        String name = c(input, buffer);
        if (!name.isEmpty()) {
            return name;
        }
        char ch = (char) input.a[input.b];
        input.G(1);
        return String.valueOf(ch);
    }

    /** The name at the position (letters, digits, #, -, ., _), or "" when none starts there. */
    public static String c(nm0 input, StringBuilder buffer) {
        buffer.setLength(0);
        int position = input.b;
        while (position < input.c) {
            char ch = (char) input.a[position];
            if (Character.isLetterOrDigit(ch) || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
                buffer.append(ch);
                position++;
            } else {
                break;
            }
        }
        input.G(position - input.b);
        return buffer.toString();
    }
}
