// Stand-in for Jetpack Compose foundation's LegacyTextInputMethodRequest (not served): what an input
// method session of a core text field starts from: h the value, i the IME options, c the value
// callback, d the IME action callback, e the field's state, f_3 its selection manager, g the view
// configuration.
package androidx.compose.foundation.text.input.internal;

import kotlin.jvm.functions.Function1;

public class LegacyTextInputMethodRequest {
    public c3.o_2 h;
    public c3.f i;
    public Function1<Object, Object> c;
    public Function1<Object, Object> d;
    public LegacyTextFieldState e;
    public Object f_3;
    public Object g;
}
