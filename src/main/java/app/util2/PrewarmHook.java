/*
 * Declares an empty interface that has no methods or constants.
 */
package app.util2;

public interface PrewarmHook {
}
