package common;

/**
 * The companion object a class keeps as a static field; kind tells which owner made it (28:
 * app.serviceinfo.BoosterSdk).
 */
public final class SharedCompanion {
    public final int kind;

    public SharedCompanion(int kind) {
        this.kind = kind;
    }
}
