/*
 * Four mutable public flags for an ad's active, loaded, failed and clicked state.
 */
package app.reward;

public final class AdFlags {
    public boolean active;
    public boolean loaded;
    public boolean failed;
    public boolean clicked;
}
