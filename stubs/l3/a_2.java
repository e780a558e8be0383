// Stand-in: Jetpack Compose's rememberSaveable holder (SaveableHolder, which is also the SaverScope its
// saver saves in) under the minified name l3.a_2 that the code casts to; Compose is not served.
package l3;

import app.saveable.j;

public class a_2 {
    /** The saver. */
    public j b;
    /** The registry the value is saved in (none: nothing is registered). */
    public f c;
    /** The key the value is registered under. */
    public String d;
    /** The value. */
    public Object e;
    /** The inputs the value was made from. */
    public Object[] f;
    /** The registry entry of the current registration (s00.a_2), null while unregistered. */
    public Object g;

    public a_2(j saver, f registry, String key, Object value, Object[] inputs) {
        this.b = saver;
        this.c = registry;
        this.d = key;
        this.e = value;
        this.f = inputs;
    }

    /** The value (readable name, as app.saveable.SaveableStateKt reads it). */
    public Object getValue() {
        return this.e;
    }

    /** The inputs (readable name, as app.saveable.SaveableStateKt reads it). */
    public Object[] getInputs() {
        return this.f;
    }

    /** canBeSaved: whether the registry can keep this value (in a Bundle); true without a registry. */
    public boolean a(Object value) {
        f registry = this.c;
        return registry == null || registry.b(value);
    }

    /** register: registers the saver's saved form of the value under the key. */
    public void d() {
        f registry = this.c;
        if (this.g != null) {
            throw new IllegalArgumentException("entry(" + this.g + ") is not null");
        }
        if (registry != null) {
            kotlin.jvm.functions.Function0<Object> provider = () -> this.b.save(this, this.e);
            Object saved = provider.invoke();
            if (saved != null && !registry.b(saved)) {
                throw new IllegalArgumentException(saved + " cannot be saved using the current SaveableStateRegistry.");
            }
            this.g = registry.registerProvider(this.d, provider);
        }
    }
}
