// Stand-in for Compose foundation's TextSelectionColors under the minified name w1_2 that the app's selection
// handle reads (Compose is not served): a is the handle colour, b the selected text's background (packed colours).
package androidx.compose.foundation.text.selection;

public final class w1_2 {
    public final long a;
    public final long b;

    public w1_2(long a, long b) {
        this.a = a;
        this.b = b;
    }
}
