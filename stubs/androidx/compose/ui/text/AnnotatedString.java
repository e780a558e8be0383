// Stand-in: Jetpack Compose UI text's AnnotatedString, with its text under the field name c that the
// selection code reads (the stand-in keeps no spans). Compose is not served.
package androidx.compose.ui.text;

public final class AnnotatedString implements y2.e_2 {
    public final String c;

    public AnnotatedString(String text) {
        this.c = text;
    }

    /** The text (text in Compose's form). */
    public String getText() {
        return this.c;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotatedString && ((AnnotatedString) other).c.equals(this.c);
    }

    @Override
    public int hashCode() {
        return this.c.hashCode();
    }
}
