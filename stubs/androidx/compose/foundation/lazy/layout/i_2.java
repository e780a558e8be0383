// Stand-in: Compose foundation's BringIntoViewRequestPriorityQueue under the minified name i_2
// (Compose is not served): a the pending requests (v.e_2), newest last.
package androidx.compose.foundation.lazy.layout;

public final class i_2 {
    public final b1.f a = new b1.f(new Object[16]);
}
