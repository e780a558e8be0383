/*
 * Holds an item list and a compiled pattern that accepts only non-empty runs of ASCII letters,
 * digits and spaces.
 */
package view.tracking;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class TokenRegistry {
    public final ArrayList items;

    private static final Pattern TOKEN_PATTERN;

    static {
        TOKEN_PATTERN = Pattern.compile("^[a-zA-Z0-9 ]+$");
    }

    public TokenRegistry() {
        this.items = new ArrayList();
    }
}
