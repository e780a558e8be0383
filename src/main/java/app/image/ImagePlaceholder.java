/*
 * A composable placeholder that takes a drawable resource and a packed long colour, falling back
 * to the theme card colour and the placeholder drawable when defaults apply. It lays the icon out
 * inside a modified container and registers PlaceholderContent to recompose with the same values.
 */
package app.image;

import com.obsator.R;

import androidx.compose.runtime.k;
import androidx.compose.runtime.n1_2;
import androidx.compose.runtime.o;
import androidx.compose.runtime.s1_2;
import androidx.compose.runtime.u;

import app.theme.ThemeColors;
import app.theme.ThemedContentKt;


import d2.k1_2;

import app.state.value.h;
import l4.p0;

import n4.g;
import n4.y;

import androidx.compose.ui.Modifier;

import v3.d0;

import x1.l;

public abstract class ImagePlaceholder {
    public static final float PLACEHOLDER_SIZE = 16;

    public static final void Placeholder(int iconRes, int changed, long duration,
                                                  u composer) {
        composer.Y(613848420);
        int dirty = changed | 18;
        // Since dirty is changed | 18, dirty & 19 is 18 plus bit 0 of changed, so the second
        // argument is true only when bit 0 of changed is set; for example, changed 0 gives 18 and
        // false, and changed 1 gives 19 and true.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            composer.T();
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
            } else {
                duration = ((ThemeColors) composer.j(ThemedContentKt.LOCAL_THEME)).bgCardPacked();
                iconRes = R.drawable.pz_ic_image_placeholder;
            }
            composer.q();
            Modifier modifier = l.e(k1_2.c, duration, d0.b);
            p0 measurePolicy = d2.p.d(o3.c_2.f, false);

            long key = composer.T;
            // Folds the 64-bit key into an int by XORing its high and low halves; for example,
            // 0x1_00000002 gives 3.
            int hash = (int)(key ^ (key >>> 32));
            n1_2 compositionLocals = composer.l();
            Modifier composed = o3.a_2.c(composer, modifier);
            g.s9.getClass();
            y factory = n4.f.b;
            composer.a0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.k0();
            }
            k.G(composer, measurePolicy, n4.f.e_3);
            k.G(composer, compositionLocals, n4.f.d);
            k.u(composer, hash, n4.f.f);
            k.C(composer, n4.f.g);
            k.G(composer, composed, n4.f.c);
            l.b(hx.a_2.L(iconRes, 0, composer), null, null, null, h.b, 0.0F, composer, 24632, 108);
            composer.p(true);
        } else {
            composer.R();
        }
        // register the restart lambda so the scope can recompose with the same arguments
        androidx.compose.runtime.RecomposeScopeImpl scope = composer.r();
        if (scope != null) {
            scope.d = new PlaceholderContent(iconRes, changed, duration);
        }
    }

    /**
     * Bit 0 of changed forces the stroke width to 8. A new BorderPainter is built and handed to h0
     * only when L() returns o.a; any other value is returned as it is, so a later change of colour
     * or width does not rebuild it.
     */
    public static final BorderPainter rememberPlaceholderSize(float strokeWidth, u composer, int changed) {
        if ((changed & 1) != 0)
            strokeWidth = 8;
        long color = ((ThemeColors) composer.j(ThemedContentKt.LOCAL_THEME)).textLv5Packed();
        Object existing = composer.L();
        if (existing == o.a) {
            existing = new BorderPainter(color, strokeWidth);
            composer.h0(existing);
        }
        return (BorderPainter) existing;
    }
}
