// Stand-in for Jetpack Compose UI's key event (androidx.compose.ui.input.key.KeyEvent; Compose is
// not served) under the minified name f4.b_2 that the code calls: a is the platform KeyEvent that
// it wraps.
package f4;

import android.view.KeyEvent;

public final class b_2 {
    public final KeyEvent a;

    public b_2(KeyEvent a) {
        this.a = a;
    }
}
