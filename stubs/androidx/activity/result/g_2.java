// Stand-in: the served activity library's ActivityResultRegistry under the minified name the code
// casts to.
package androidx.activity.result;

public abstract class g_2 extends ActivityResultRegistry {
}
