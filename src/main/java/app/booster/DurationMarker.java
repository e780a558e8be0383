/*
 * Declares no members, so it places no requirement on implementers.
 */
package app.booster;

public interface DurationMarker {
}
