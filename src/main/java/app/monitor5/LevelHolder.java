/*
 * Immutable holder for a single int level set at construction.
 */
package app.monitor5;

public final class LevelHolder {
    public final int level;

    public LevelHolder(int level) {
        this.level = level;
    }
}
