package defaults

/**
 * Shared helpers; the program calls emptyBracketString. The other helpers stand in
 * SharedUtilsRoles (SharedUtils.java's set-aside kinds, out of the build).
 */
abstract class SharedUtils {
    companion object {
        /** The text of an empty argument list, "[]" (the DNS init logs it for its empty node lists). */
        @JvmStatic
        fun emptyBracketString(): String = java.util.Arrays.toString(arrayOfNulls<Any>(0))
    }
}
