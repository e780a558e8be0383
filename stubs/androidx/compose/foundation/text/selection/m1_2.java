// Stand-in: Jetpack Compose foundation's TextFieldSelectionManager under the minified name m1_2, with
// the members its menu actions use: p() the field's current value, c the value-change callback, v the
// value before the last change, x_3 the selection handed to the last action, g(text, selection) a new
// value, j(showToolbar) enters selection mode, C whether the field only shows its text, g the action
// run by the default menu item. Compose is not served: no text field or toolbar is shown.
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.text.AnnotatedString;

public final class m1_2 {
    /** Told each new value of the field. */
    public interface ValueChange {
        void a(c3.o_2 value);
    }

    public boolean C;
    public ValueChange c;
    public c3.o_2 v;
    public y2.d0_2 x_3;
    public kotlin.jvm.functions.Function0 g;
    public boolean inSelectionMode;
    public boolean showFloatingToolbar;
    private c3.o_2 value;

    public m1_2(c3.o_2 value, ValueChange onValueChange) {
        this.value = value;
        this.v = value;
        this.c = newValue -> {
            this.value = newValue;
            onValueChange.a(newValue);
        };
    }

    public c3.o_2 p() {
        return this.value;
    }

    public static c3.o_2 g(AnnotatedString text, long selection) {
        return new c3.o_2(text, selection, null);
    }

    public void j(boolean showToolbar) {
        this.inSelectionMode = true;
        this.showFloatingToolbar = showToolbar;
    }
}
