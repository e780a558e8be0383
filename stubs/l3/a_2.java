// Stand-in: Jetpack Compose's SaverScope (androidx.compose.runtime.saveable) under the minified name
// l3.a_2 that the code casts to; Compose is not served.
package l3;

public interface a_2 {
    /** canBeSaved: whether the registry can keep this value (in a Bundle). */
    boolean a(Object value);
}
