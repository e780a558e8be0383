// Stand-in: Jetpack Compose's SaveableStateRegistry.Entry under the minified name s00.a_2 that the
// code casts to; Compose is not served. P() is unregister.
package s00;

public interface a_2 {
    /** unregister: the provider of this entry is no longer asked for its value. */
    void P();
}
