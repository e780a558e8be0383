/*
 * Holds a raw list of names; its static block compiles a pattern matching letters, digits and
 * spaces.
 */
package app.omid;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class AlphanumericValidator {
    public final ArrayList names = new ArrayList();

    static {
        Pattern.compile("^[a-zA-Z0-9 ]+$");
    }
}
