/*
 * The three states StartStopTracker records, with none as its starting value.
 */
package app.soltezo;

public enum StartStopState {
    none,
    start,
    stop,
}
