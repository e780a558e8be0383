package defaults;

/**
 * Shared helpers; the program calls emptyBracketString. The other helpers stand in
 * SharedUtilsRoles (out of the build).
 */
public abstract class SharedUtils {
    /** The text of an empty argument list, "[]" (the DNS init logs it for its empty node lists). */
    public static String emptyBracketString() {
        return java.util.Arrays.toString(new Object[0]);
    }
}
