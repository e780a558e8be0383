package common;

import romsource.RomNameSource;

/**
 * The report attributes' ROM name: fetched once, only while a ROM name source is set. Nothing in the
 * program sets a source (the host may), so reports carry an empty rom_name until one is.
 */
public final class SharedHelpers {
    public static RomNameSource romSource;
    public static String romName;

    private SharedHelpers() {
    }
}
