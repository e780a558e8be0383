/*
 * Dispatches on a kind code to one of two bodies that share one captured target. Kind 4 takes a
 * success flag, a message and a game list. It tracks a success or failure event, stores each
 * GameInfo in BoosterManager.gameInfos under its package name, and then hands all three values to
 * the captured GameListHandler. Kind 8 is a composable decoration for a text field: it emits one
 * padded layout node, shows a hint text while the captured string state is empty, and then
 * composes the inner field inside that node. Any other kind throws NoWhenBranchMatchedException.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.booster.BoosterManager;
import app.booster3.BoosterReporter;
import app.util.GameListHandler;

import com.seldenia.booster.dto.GameInfo;
import com.obsator.R;

import java.util.Iterator;
import java.util.List;

import v0.m2_2;
import kotlin.jvm.internal.Intrinsics;

public final class q1_2 implements kotlin.jvm.functions.Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int b_3;
    /**
     * Captured target, cast by invoke: a GameListHandler for kind 4, or a MutableState holding a
     * String for kind 8.
     */
    public final Object c;

    /**
     * Takes the target first and the kind second, so callers must pass a kind that invoke handles,
     * or the call ends in the exception at the bottom.
     */
    public q1_2(Object target, int kind) {
        this.b_3 = kind;
        this.c = target;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int kind = this.b_3;
        androidx.compose.runtime.c1_2 empty = androidx.compose.runtime.o_2.b;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.c;
        switch (kind) {
            case 4:
                GameListHandler gameListHandler = (GameListHandler) target;
                boolean success = ((Boolean) first).booleanValue();
                String message = (String) second;
                List list = (List) third;
                // A null list fails here, before anything is tracked or cached.
                Intrinsics.checkNotNullParameter(list, "gameList");
                if (success) {
                    BoosterReporter.INSTANCE.track("huhubooster.gameInfo_success", null);
                } else {
                    // Only the failure event carries the message, stored under the key
                    // booster_msg.
                    BoosterReporter.INSTANCE.track("huhubooster.gameInfo_fail", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("booster_msg", message)));
                }
                // The cache is filled before the handler is notified, so code reacting to the
                // notification can already look up every listed package.
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    GameInfo gameInfo = (GameInfo) it.next();
                    String packageName = gameInfo.getPackage();
                    BoosterManager.gameInfos.put(packageName, gameInfo);
                }
                gameListHandler.notifyGameListUpdated(message, list, success);
                return unit;
            case 8:
                MutableState mutableState2 = (MutableState) target;
                kotlin.jvm.functions.Function2 innerTextField = (kotlin.jvm.functions.Function2) first;
                Composer composer3 = (Composer) second;
                int changedFlags = ((Integer) third).intValue();
                Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
                // When bits 1 and 2 say nothing about the field argument, it is compared now: 4
                // marks it changed and 2 marks it unchanged.
                if ((changedFlags & 6) == 0) {
                    changedFlags |= composer3.changedInstance(innerTextField) ? 4 : 2;
                }
                // Work is skipped only when the masked flags equal 18. For example, 2 | 16 = 18
                // skips, while a changed field gives 4 and runs; bit 0 is passed along separately.
                if (composer3.shouldExecute((changedFlags & 19) != 18, changedFlags & 1)) {
                    Modifier.Companion companion2 = Modifier.Companion_2;
                    androidx.compose.foundation.layout.a0_2 layoutElement = androidx.compose.foundation.layout.k1_2.a;
                    companion2.then(layoutElement);
                    Modifier paddedModifier = androidx.compose.foundation.layout.g_2.j(layoutElement, 8);
                    Alignment.Companion.getClass();
                    MeasurePolicy measurePolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.e, false);
                    long compositeKeyHashCode = composer3.getCompositeKeyHashCode();
                    // Folds the 64-bit key into an int by XOR of its two halves, e.g. a high half
                    // of 1 and a low half of 2 give 3.
                    int keyHash = (int) (compositeKeyHashCode ^ (compositeKeyHashCode >>> 32));
                    CompositionLocalMap compositionLocalMap = composer3.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.h_2.c(composer3, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    o2.z_2 nodeFactory = o2.h_2.b;
                    if (composer3.getApplier() == null) {
                        // reports the missing applier
                        androidx.compose.runtime.j_2.q();
                        throw null;
                    }
                    // On first composition a fresh node is built from the factory; later passes
                    // reuse the existing node. Either way, the j_2 calls below then apply the
                    // measure policy, locals, key hash and modifier with the matching o2.h_2
                    // hooks.
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    androidx.compose.runtime.j_2.A(composer3, measurePolicy, o2.h_2.e);
                    androidx.compose.runtime.j_2.A(composer3, compositionLocalMap, o2.h_2.d);
                    androidx.compose.runtime.j_2.p(composer3, keyHash, o2.h_2.f);
                    androidx.compose.runtime.j_2.x(composer3, o2.h_2.g);
                    androidx.compose.runtime.j_2.A(composer3, materializedModifier, o2.h_2.c);
                    BoxScopeInstance boxScope = BoxScopeInstance.a;
                    // The hint shows only for an empty string. The two replace groups carry
                    // different keys so the hint's slots stay apart from the empty branch, and
                    // each branch must still end its group.
                    if (((String) mutableState2.getValue()).length() == 0) {
                        composer3.startReplaceGroup(-2023198364);
                        m2_2.b(com.bumptech.glide.f.B(composer3, R.string.tools_game_profile_enter_player_tag), null, x1.o_2.b(0.5f, x1.o_2.c), 0L, null, 0L, null, 0L, 0, false, 0, 0, new y2.e0_2(0L, gb.g_2.k(12), null, 0L, 0, 0L, 16777213), composer3, 384, 12582912, 131066);
                    } else {
                        composer3.startReplaceGroup(-2030904592);
                    }
                    composer3.endReplaceGroup();
                    // Mask 14 forwards only the field's own change bits to it.
                    innerTextField.invoke(composer3, Integer.valueOf(changedFlags & 14));
                    // Closes the node opened by startReusableNode, after the hint and the field
                    // have been composed inside it.
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

}
