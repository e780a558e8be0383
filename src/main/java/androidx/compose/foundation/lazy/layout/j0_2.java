package androidx.compose.foundation.lazy.layout;

/**
 * Base of a plugin that runs for an owner: b_3 is the owner (the context the plugin works in) and
 * a its plugin type. l() says whether the plugin is enabled, s() starts it (true when started) and
 * t() stops it; N() is the owner's scheduling hook (AppComponents' scheduler in app.referrer).
 */
public abstract class j0_2 {
    public final Object b_3;
    public final int a;

    public j0_2(Object owner) {
        this(owner, 0);
    }

    public j0_2(Object owner, int type) {
        this.b_3 = owner;
        this.a = type;
    }

    /** Whether the plugin runs; a plugin runs unless it says otherwise. */
    public boolean l() {
        return true;
    }

    public boolean s() {
        return true;
    }

    public void t() {
    }

    public void N() {
    }
}
