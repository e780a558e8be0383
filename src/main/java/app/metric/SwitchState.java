/*
 * Pairs an enabled flag with the Ticker that ToggleTask switches, and keeps a name pattern: a
 * letter, then letters, digits, underscores or dots.
 */
package app.metric;

import java.util.regex.Pattern;

public final class SwitchState {
    public static final Pattern NAME_PATTERN2;
    public Ticker controller;
    public boolean enabled;

    static {
        Pattern.compile("^[A-Za-z][_0-9A-Za-z]*$");
        NAME_PATTERN2 = Pattern.compile("^[A-Za-z][._0-9A-Za-z]*$");
    }
}
