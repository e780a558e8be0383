// Stand-in: Jetpack Compose UI text input's TextFieldValue under the minified name c3.o_2: a the text,
// b the selection (packed TextRange), c the composition range or null; a(value, text, selection,
// defaults) is its copy, a bit set in defaults keeping that part of value (1 text, 2 selection,
// 4 composition). Compose is not served.
package c3;

import androidx.compose.ui.text.AnnotatedString;

public final class o_2 {
    public final AnnotatedString a;
    public final long b;
    public final y2.d0_2 c;

    public o_2(AnnotatedString text, long selection, y2.d0_2 composition) {
        int length = text.c.length();
        int start = Math.min(Math.max((int) (selection >> 32), 0), length);
        int end = Math.min(Math.max((int) selection, 0), length);
        this.a = text;
        this.b = y2.x_2.a(start, end);
        this.c = composition;
    }

    public static o_2 a(o_2 value, AnnotatedString text, long selection, int defaults) {
        AnnotatedString newText = (defaults & 1) != 0 ? value.a : text;
        long newSelection = (defaults & 2) != 0 ? value.b : selection;
        y2.d0_2 composition = (defaults & 4) != 0 ? value.c : null;
        return new o_2(newText, newSelection, composition);
    }
}
