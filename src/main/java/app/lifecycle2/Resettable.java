/*
 * Single-method contract; each implementer defines what reset clears or restores.
 */
package app.lifecycle2;

public interface Resettable {
    void reset();
}
