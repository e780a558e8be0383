// Stand-in: Jetpack Compose UI text input's ImeOptions under the minified name c3.f (not served):
// whether the keyboard may show a single line, the capitalization, autocorrect, keyboard type and
// IME action a text field asks for.
package c3;

public final class f {
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;

    public f(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
    }
}
