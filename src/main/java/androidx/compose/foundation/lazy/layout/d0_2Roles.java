// Roles of d0_2 that nothing builds or calls, set aside unchanged (out of the build).
package androidx.compose.foundation.lazy.layout;

import android.text.TextUtils;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.booster3.BoosterReporter;
import auth.LoginCallback;
import app.booster.network.SessionStore;

/**
 * The kinds of d0_2 that nothing builds (all but 5, BoosterManager; 8 and 9 (default) are built by ChipDefaults, which
 * nothing references), with the constructors of kinds 0 and 8.
 */
// The original class comment: b_3 picks the call invoke makes, and e, c, f and d are its arguments. Most
// cases pass j_2.D(d | 1); cases 0 and 8 pass D(1), and case 3 ors 1 after D.
public final class d0_2Roles {
    /**
     * Kind 0. changed is not kept; invoke always passes D(1).
     */
    public d0_2Roles(LazyLayoutItemProvider itemProvider, Object key, int index, Object contentType, int changed) {
        this.b_3 = 0;
        this.e = itemProvider;
        this.c = key;
        this.d = index;
        this.f = contentType;
    }

    public final int b_3;
    public final Object e;
    public final Object c;
    public final Object f;
    public final int d;

    /**
     * Kind 8. d holds defaults, and changed is not kept because invoke passes D(1).
     */
    public d0_2Roles(Modifier modifier, t.c_2 state, kotlin.jvm.functions.Function1 content, int changed, int defaults) {
        this.b_3 = 8;
        this.e = modifier;
        this.c = state;
        this.f = content;
        this.d = defaults;
    }

    // switch cases
    public final Object invoke(Object obj, Object obj2) {
        switch (this.b_3) {
            case 0:
                k_2.c((LazyLayoutItemProvider) this.e, this.c, this.d, this.f, (Composer) obj, androidx.compose.runtime.j_2.D(1));
                break;
            case 1:
                Composer composer = (Composer) obj;
                ((y0_2) this.e).SaveableStateProvider(this.c, (kotlin.jvm.functions.Function2) this.f, composer, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
            case 2:
                androidx.compose.foundation.text.selection.i_2.a((OffsetProvider) this.e, (Alignment) this.c, (ComposableLambdaImpl) this.f, (Composer) obj, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
            case 3:
                Composer composer2 = (Composer) obj;
                ((ComposableLambdaImpl) this.e).d(this.c, this.f, composer2, androidx.compose.runtime.j_2.D(this.d) | 1);
                break;
            case 4:
                l0.l_2.c((TextContextMenuSession) this.e, (TextContextMenuDataProvider) this.c, (kotlin.jvm.functions.Function0) this.f, (Composer) obj, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
            case 6:
                Composer composer3 = (Composer) obj;
                ((m1.b) this.e).SaveableStateProvider(this.c, (kotlin.jvm.functions.Function2) this.f, composer3, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
            case 7:
                Composer composer4 = (Composer) obj;
                Modifier modifier = (Modifier) this.e;
                n0.d_2.a(modifier, (ProvidableCompositionLocal) this.c, (ComposableLambdaImpl) this.f, composer4, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
            case 8:
                Composer composer5 = (Composer) obj;
                t.h_2.b((Modifier) this.e, (t.c_2) this.c, (kotlin.jvm.functions.Function1) this.f, composer5, androidx.compose.runtime.j_2.D(1), this.d);
                break;
            default:
                t.h_2.a((t.c_2) this.e, (Modifier) this.c, (ComposableLambdaImpl) this.f, (Composer) obj, androidx.compose.runtime.j_2.D(this.d | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
