package romsource;

/** The host's ROM name source; while one is set (SharedHelpers.romSource), reports name the ROM. */
public interface RomNameSource {
}
