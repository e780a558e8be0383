/*
 * Three-argument lambdas for Compose, with kind choosing the body. Kind 0 takes an applier, slots
 * and remember manager and returns Unit without using them. Kind 1 extends a modifier with an
 * object remembered against a long read from a composition local. Kind 2 passes colors.background
 * into a padded, sized modifier chain given to n_2.a, and any other kind emits a layout node
 * holding a label text. Kind 2 and the default read the changed bitmask from the third argument
 * and skip to their group end when shouldExecute returns false.
 */
package app.compose.changelist;

import com.obsator.R;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.g_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.n_2;
import androidx.compose.foundation.text.selection.w1_2;
import androidx.compose.foundation.text.selection.x1_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.e_2;
import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.j_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.h_2;
import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.chip.ChipColors;
import app.ui.chip.ChipDimens;


import kotlin.Unit;

import o2.z_2;

import q.s_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import v0.m2_2;

import x1.p0_2;

public final class ComposeLambda implements Function3 {
    public final int kind;

    public ComposeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p02, Object p12, Object p22) {
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Applier applier = (Applier) p02;
                f2_2 slots = (f2_2) p12;
                RememberManager rememberManager = (RememberManager) p22;
                return unitResult;
            }
            case 1: {
                Modifier modifier = (Modifier) p02;
                Composer composer = (Composer) p12;
                composer.startReplaceGroup(-2126899193);
                long cur = ((w1_2) composer.consume(x1_2.a)).a;
                Modifier.Companion companion = Modifier.Companion;
                // A new e_2(1, cur) is built only when cur changed since the last composition or
                // the remembered value is still o_2.b; otherwise the stored object is reused.
                boolean invalid = composer.changed(cur);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == o_2.b) {
                    remembered = new e_2(1, cur);
                    composer.updateRememberedValue(remembered);
                }
                Modifier result = modifier.then(u1.f.e(companion, (Function1) remembered));
                composer.endReplaceGroup();
                return result;
            }
            case 2: {
                ChipColors colors = (ChipColors) p02;
                Composer composer = (Composer) p12;
                int changed = (Integer) p22;
                // When the caller left bits 1-2 (mask 6) clear they are filled in here: 4 if
                // composer.changed(colors) is true, else 2.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(colors) ? 4 : 2;
                }
                // The first argument is false only when changed & 0x13 equals 18: changed 0x12
                // gives false, while 0x13 or 0x02 give true.
                if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
                    n_2.a(s_2.d(k1_2.b(g_2.l(Modifier.Companion, 0.0F, ChipDimens.verticalPadding, 1).then(k1_2.a),
                            ChipDimens.size), colors.background, p0_2.a), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitResult;
            }
            default: {
                RowScope buttonScope = (RowScope) p02;
                Composer composer = (Composer) p12;
                int changed = (Integer) p22;
                // Here the mask is 0x11 and 16 makes the first argument false, as with changed
                // 0x10; changed 0x11 or 0x00 give true.
                if (composer.shouldExecute((changed & 0x11) != 16, 1 & changed)) {
                    Modifier.Companion companion = Modifier.Companion;
                    MeasurePolicy policy = n_2.d(androidx.compose.ui.b.f, false);
                    long compositeKeyHashCode = composer.getCompositeKeyHashCode();
                    // The 64-bit composite key hash is folded to 32 bits by xoring its halves:
                    // 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int keyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = h_2.c(composer, companion);
                    z_2 factory = o2.h_2.b;
                    // Node emission needs an applier; with none, j_2.q() runs and throwing null
                    // raises a NullPointerException.
                    if (composer.getApplier() == null) {
                        j_2.q();
                        throw null;
                    }
                    composer.startReusableNode();
                    // While inserting, a new node is made with factory; otherwise the existing
                    // node at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition-local map, key hash and modifier are each
                    // passed to j_2 with their matching o2.h_2 field, with j_2.x called on
                    // o2.h_2.g between them.
                    j_2.A(composer, policy, o2.h_2.e);
                    j_2.A(composer, localMap, o2.h_2.d);
                    j_2.p(composer, keyHash, o2.h_2.f);
                    j_2.x(composer, o2.h_2.g);
                    j_2.A(composer, modifier, o2.h_2.c);
                    final BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
                    // The label is a string resource looked up through the composer, and it is
                    // emitted before endNode, inside the node just started.
                    m2_2.b(com.bumptech.glide.f.B(composer, R.string.tools_game_profile_bind_now), null, x1.o_2.c,
                            gb.g_2.k(12), b3.l_2.f, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0,
                            262058);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unitResult;
            }
        }
    }
}
