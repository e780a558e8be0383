/*
 * Builds Jetpack Compose UI for a game profile card by driving the Composer directly. GameCardItem
 * hands the item, a remembered SwitchCallback wrapping jumpOut and a content lambda capturing
 * onUpdateTag and onBind to DialogHost.showDialog. GameProfileSection lays out an avatar box, a
 * name column, a narrow element and a row of up to five stats, and draws every label with
 * StatText. SearchInput keeps its text in a remembered MutableState that both the field and the
 * button's SessionState handler capture. Every function opens a restart group, folds argument
 * change bits into a dirty mask, then either emits nodes or skips to the group's end, and finally
 * registers a restart object carrying its arguments; each startReusableNode is closed by an
 * endNode in nesting order.
 */
package app.grid;

import com.obsator.R;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.g1_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.text.selection.q1_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.layout.MeasurePolicy;

import app.ui.delegates.SwitchLambda;

import app.click.ComposeLambda;

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameProfileCard;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameStats;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import g0.i1_2;
import g0.r_2;

import j1.p_2;
import j1.v_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o2.z_2;

import q.c0_2;
import q.q0_2;
import q.s_2;

import t6.q_2;

import v0.b0_2;
import v0.m2_2;

import app.tools.SafeListProvider;
import app.tools.GameProfileItem;

import x1.p0_2;

import convert.e0_2;
import kotlin.text.StringsKt;

/**
 * Holds only static composable functions and keeps no instance state.
 */
public abstract class GameCardComponents {
    /**
     * The changed argument carries the caller's knowledge of which arguments changed, three bits
     * per argument starting at bit 1, with bit 0 forcing a run.
     */
    public static final void GameCardItem(GameProfileItem gameItem, kotlin.jvm.functions.Function1 onBind, kotlin.jvm.functions.Function1 onUpdateTag, kotlin.jvm.functions.Function1 jumpOut, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBind, "onBind");
        Intrinsics.checkNotNullParameter(onUpdateTag, "onUpdateTag");
        Intrinsics.checkNotNullParameter(jumpOut, "jumpOut");
        Composer startRestartGroup = composer.startRestartGroup(585554325);
        // The item's slot (bits 1-3) is always compared here, even when the caller already
        // reported it: 4 marks it changed and 2 unchanged. The other three slots (bits 4-6, 7-9,
        // 10-12) are compared only when the caller left them at zero.
        int dirty = (startRestartGroup.changedInstance(gameItem) ? 4 : 2) | changed;
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onBind) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= startRestartGroup.changedInstance(onUpdateTag) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= startRestartGroup.changedInstance(jumpOut) ? 2048 : 1024;
        }
        // 1171 keeps bit 0 and the low bit of each of the four slots, so the result equals 1170
        // only when every slot holds its unchanged value (2, 16, 128, 1024) and bit 0 is clear;
        // for example dirty 1172, with the item changed (4), gives 1168 and forces the body.
        if (startRestartGroup.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            // 7168 masks the jumpOut slot (bits 10-12); it equals 2048 only when the composer
            // found a different instance, so a caller-supplied unchanged value does not count.
            boolean jumpOutChanged = (dirty & 7168) == 2048;
            boolean invalid = startRestartGroup.changedInstance(gameItem) | jumpOutChanged;
            Object rememberedValue = startRestartGroup.rememberedValue();
            // The callback is rebuilt when the item or jumpOut changed, or on first composition
            // when the slot still holds the empty marker o_2.b; otherwise the stored instance is
            // reused.
            if (invalid || rememberedValue == o_2.b) {
                rememberedValue = new SwitchCallback(jumpOut, gameItem, 1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // (dirty & 14) forwards the item's change bits as the callee's first slot, and 3072
            // fills the fourth slot, which holds the content lambda built through v_2.d with a
            // fixed key.
            DialogHost.showDialog(gameItem, (kotlin.jvm.functions.Function0) rememberedValue, null, v_2.d(-1914422131, new r_2(gameItem, onUpdateTag, onBind, 4), startRestartGroup), startRestartGroup, (dirty & 14) | 3072, 4);
        } else {
            // Nothing is emitted; the composer keeps the nodes previously emitted for this group.
            startRestartGroup.skipToGroupEnd();
        }
        // endRestartGroup may return null; when it does not, the p_2 object receives the original
        // arguments and the caller's changed bits so this function can be re-run on its own.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new p_2(gameItem, onBind, onUpdateTag, jumpOut, changed, 3));
        }
    }

    /**
     * gameItem.gameProfile is read before any other step, so gameItem must be non-null.
     */
    public static final void GameProfileSection(GameProfileItem gameItem, kotlin.jvm.functions.Function0 onUpdateTag, Composer composer, int changed) {
        GameProfileCard gameProfileCard = gameItem.gameProfile;
        Intrinsics.checkNotNullParameter(onUpdateTag, "onUpdateTag");
        Composer startRestartGroup = composer.startRestartGroup(620987195);
        // This is the same dirty scheme with two slots: bits 1-3 for the item, which is always
        // compared, and bits 4-6 for onUpdateTag.
        int dirty = changed | (startRestartGroup.changedInstance(gameItem) ? 4 : 2);
        if ((changed & 48) == 0) {
            dirty |= startRestartGroup.changedInstance(onUpdateTag) ? 32 : 16;
        }
        // 19 keeps bit 0 and the low bits of both slots; 18 means both are unchanged (2 and 16)
        // and no run is forced.
        if (startRestartGroup.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            float itemSpacing = 4;
            Arrangement$SpacedAligned rowArrangement = androidx.compose.foundation.layout.e_2.g(itemSpacing);
            Modifier.Companion companion = Modifier.Companion_2;
            a0_2 fillMaxWidth = k1_2.a;
            RowMeasurePolicy rowPolicy = e1_2.a(rowArrangement, androidx.compose.ui.b.l, startRestartGroup, 54);
            long compositeKeyHashCode = startRestartGroup.getCompositeKeyHashCode();
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.h_2.c(startRestartGroup, fillMaxWidth);
            z_2 nodeFactory = o2.h_2.b;
            Applier applier = startRestartGroup.getApplier();
            // This folds the 64-bit composite key hash into an int by XORing its high half onto
            // its low half, e.g. high 1 and low 2 give 3. Each node below repeats this for its own
            // position.
            int rowKeyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
            // Without an applier the branch calls j_2.q and then throw null, which raises a
            // NullPointerException, so no node is emitted in that case.
            if (applier == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            // While inserting, a fresh node is created from nodeFactory; otherwise the node
            // already at this position is reused and only the properties set below are updated.
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            o2.g_2 setMeasurePolicy = o2.h_2.e;
            // Each value is paired with the updater stored in an o2.h_2 field. The same five
            // updaters are reused, in the same order, for every node in this method.
            androidx.compose.runtime.j_2.A(startRestartGroup, rowPolicy, setMeasurePolicy);
            o2.g_2 setLocalMap = o2.h_2.d;
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap, setLocalMap);
            o2.g_2 setKeyHash = o2.h_2.f;
            androidx.compose.runtime.j_2.p(startRestartGroup, Integer.valueOf(rowKeyHash), setKeyHash);
            o2.d_2 nodeCheck = o2.h_2.g;
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            o2.g_2 setModifier = o2.h_2.c;
            androidx.compose.runtime.j_2.A(startRestartGroup, rowModifier, setModifier);
            RowScopeInstance rowScopeInstance = RowScopeInstance.a;
            // 112 masks the onUpdateTag slot; 32 means a different instance, which rebuilds the
            // SafeListProvider below.
            boolean tagChanged = (dirty & 112) == 32;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (tagChanged || rememberedValue == o_2.b) {
                rememberedValue = new SafeListProvider(onUpdateTag, 1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            // The remembered SafeListProvider goes into c0_2.b for the avatar box only, so the
            // name column and the stats row do not receive it.
            Modifier clickableModifier = c0_2.b(companion, false, null, (kotlin.jvm.functions.Function0) rememberedValue, 15);
            BiasAlignment boxAlignment = androidx.compose.ui.b.b;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(boxAlignment, false);
            long compositeKeyHashCode1 = startRestartGroup.getCompositeKeyHashCode();
            int boxKeyHash = (int) (compositeKeyHashCode1 ^ compositeKeyHashCode1 >>> 32);
            CompositionLocalMap currentCompositionLocalMap1 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.h_2.c(startRestartGroup, clickableModifier);
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.j_2.A(startRestartGroup, boxPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap1, setLocalMap);
            androidx.compose.runtime.j_2.p(startRestartGroup, boxKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            androidx.compose.runtime.j_2.A(startRestartGroup, boxModifier, setModifier);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            String iconUrl = gameProfileCard.iconUrl;
            float avatarSize = 36;
            // 36 is passed to both k1_2 calls, and it is reused later as the first size argument
            // of each stat value label.
            Modifier avatarModifier = k1_2.b(k1_2.h(companion, avatarSize), avatarSize);
            float smallGap = 2;
            long borderColor = x1.o_2.b_3;
            float zero = 0;
            RoundedCornerShape shape = f0.e_2.a(zero);
            SolidColor solidColor = new SolidColor(borderColor);
            // The border has width 2, a SolidColor from x1.o_2.b_3 and a RoundedCornerShape built
            // with radius 0. then() appends it after the size modifiers.
            Modifier borderedAvatar = avatarModifier.then(new BorderModifierNodeElement(smallGap, solidColor, shape));
            q_2.a(iconUrl, null, borderedAvatar, androidx.compose.ui.layout.m_2.b, startRestartGroup, 1572912);
            b2.a_2 settingsIcon = com.bumptech.glide.e_2.B(startRestartGroup, R.drawable.icon_setting_tools);
            float smallSize = 16;
            // The 16-sized badge is aligned with boxAlignment, the same alignment the box uses for
            // its content.
            Modifier badgeModifier = boxScopeInstance.align(k1_2.e(companion, smallSize), boxAlignment);
            float badgeOffset = -4;
            // -4 is passed for both g_2.h coordinates of the badge.
            q0_2.a(settingsIcon, "", androidx.compose.foundation.layout.g_2.h(badgeModifier, badgeOffset, badgeOffset), null, null, 0.0f, startRestartGroup, 56);
            // This closes the avatar box, so the column below becomes the next child of the outer
            // row.
            startRestartGroup.endNode();
            Arrangement$SpacedAligned columnArrangement = androidx.compose.foundation.layout.e_2.g(smallGap);
            // 75 is the width argument of the name column.
            Modifier columnWidth = k1_2.h(companion, 75);
            ColumnMeasurePolicy columnPolicy = androidx.compose.foundation.layout.r_2.a(columnArrangement, androidx.compose.ui.b.n, startRestartGroup, 6);
            long compositeKeyHashCode2 = startRestartGroup.getCompositeKeyHashCode();
            int columnKeyHash = (int) (compositeKeyHashCode2 ^ compositeKeyHashCode2 >>> 32);
            CompositionLocalMap currentCompositionLocalMap2 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.h_2.c(startRestartGroup, columnWidth);
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.j_2.A(startRestartGroup, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap2, setLocalMap);
            androidx.compose.runtime.j_2.p(startRestartGroup, columnKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            androidx.compose.runtime.j_2.A(startRestartGroup, columnModifier, setModifier);
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.a;
            String nickname = gameProfileCard.nickname;
            // A null nickname, and likewise a null accountTag further on, fails this check before
            // any label is drawn.
            Intrinsics.checkNotNullExpressionValue(nickname, "nickname");
            long nicknameSize = gb.g_2.k(12);
            b3.l_2 boldWeight = b3.l_2.f;
            // changed 3456 (384 + 3072) marks the size and weight slots as 0b011. defaultMask 114
            // has bit 2 set, so StatText uses its default modifier; bits 16, 32 and 64 are also
            // set, but StatText tests only 2, 4 and 8.
            StatText(nickname, null, nicknameSize, boldWeight, 0L, 0L, 0.0f, startRestartGroup, 3456, 114);
            String accountTag = gameProfileCard.accountTag;
            Intrinsics.checkNotNullExpressionValue(accountTag, "accountTag");
            StatText(accountTag, null, gb.g_2.k(11), boldWeight, 0L, 0L, 0.0f, startRestartGroup, 3456, 114);
            // This closes the name column.
            startRestartGroup.endNode();
            // A direct child of the outer row, sized from 1 and 16 with a colour built from 0.1f
            // and x1.o_2.c, placed between the name column and the stats row.
            androidx.compose.foundation.layout.n_2.a(s_2.d(k1_2.b(k1_2.h(companion, 1), smallSize), x1.o_2.b(0.1f, x1.o_2.c), p0_2.a), startRestartGroup, 6);
            GameStats[] gameStatsArr = gameProfileCard.stats;
            Intrinsics.checkNotNullExpressionValue(gameStatsArr, "stats");
            // A null stats array fails the check above before iteration begins.
            Iterable iterable = (Iterable) kotlin.collections.ArraysKt.asIterable(gameStatsArr);
            ArrayList arrayList = new ArrayList<>();
            List shownStats = arrayList;
            // Only stats with an http icon and a non-blank value are shown, at most five.
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                GameStats gameStats = (GameStats) next;
                String statIconUrl = gameStats.iconUrl;
                if (statIconUrl != null && !StringsKt.isBlank(statIconUrl)) {
                    String checkedIconUrl = gameStats.iconUrl;
                    // The prefix test is case-sensitive (ignoreCase false), so an icon URL
                    // starting with "HTTP" is dropped. Array order is kept.
                    if (checkedIconUrl != null && StringsKt.startsWith(checkedIconUrl, "http", false)) {
                        String statValue = gameStats.value;
                        if (statValue != null && !StringsKt.isBlank(statValue)) {
                            arrayList.add(next);
                        }
                    }
                }
            }
            // take keeps the first five in array order, so seven qualifying stats show stats one
            // to five. Five or fewer are used as is, and none leaves the stats row empty.
            if (arrayList.size() > 5) {
                shownStats = CollectionsKt.take(shownStats, 5);
            }
            Arrangement$SpacedAligned statsArrangement = androidx.compose.foundation.layout.e_2.g(itemSpacing);
            RowMeasurePolicy statsPolicy = e1_2.a(statsArrangement, androidx.compose.ui.b.k, startRestartGroup, 54);
            long compositeKeyHashCode3 = startRestartGroup.getCompositeKeyHashCode();
            int statsKeyHash = (int) (compositeKeyHashCode3 ^ compositeKeyHashCode3 >>> 32);
            CompositionLocalMap currentCompositionLocalMap3 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier statsModifier = androidx.compose.ui.h_2.c(startRestartGroup, k1_2.a);
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.j_2.A(startRestartGroup, statsPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap3, setLocalMap);
            androidx.compose.runtime.j_2.p(startRestartGroup, statsKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            androidx.compose.runtime.j_2.A(startRestartGroup, statsModifier, setModifier);
            RowScopeInstance rowScopeInstance2 = RowScopeInstance.a;
            // The loop emits a varying number of columns, from 0 to 5, so it sits in its own
            // replace group keyed 406975706; this stops the surrounding nodes' slots from shifting
            // when the count changes.
            startRestartGroup.startReplaceGroup(406975706);
            for (GameStats gameStats2 : (List<GameStats>) shownStats) {
                Arrangement$SpacedAligned statArrangement = androidx.compose.foundation.layout.e_2.g(zero);
                // All stat columns receive identical modifier arguments, including 1.0f, so they
                // are laid out alike.
                Modifier weightedModifier = g1_2.a(rowScopeInstance2, companion, 1.0f, false, 2, null);
                ColumnMeasurePolicy statPolicy = androidx.compose.foundation.layout.r_2.a(statArrangement, androidx.compose.ui.b.o, startRestartGroup, 54);
                long compositeKeyHashCode4 = startRestartGroup.getCompositeKeyHashCode();
                int statKeyHash = (int) (compositeKeyHashCode4 ^ compositeKeyHashCode4 >>> 32);
                CompositionLocalMap currentCompositionLocalMap4 = startRestartGroup.getCurrentCompositionLocalMap();
                Modifier statModifier = androidx.compose.ui.h_2.c(startRestartGroup, weightedModifier);
                if (startRestartGroup.getApplier() == null) {
                    androidx.compose.runtime.j_2.q();
                    throw null;
                }
                startRestartGroup.startReusableNode();
                if (startRestartGroup.getInserting()) {
                    startRestartGroup.createNode(nodeFactory);
                } else {
                    startRestartGroup.useNode();
                }
                androidx.compose.runtime.j_2.A(startRestartGroup, statPolicy, setMeasurePolicy);
                androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap4, setLocalMap);
                androidx.compose.runtime.j_2.p(startRestartGroup, statKeyHash, setKeyHash);
                androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
                androidx.compose.runtime.j_2.A(startRestartGroup, statModifier, setModifier);
                ColumnScopeInstance columnScopeInstance2 = ColumnScopeInstance.a;
                String statIcon = gameStats2.iconUrl;
                Modifier statIconSize = k1_2.e(companion, 20);
                // Only entries that passed the http filter reach this call, so iconUrl here is
                // non-blank.
                q_2.a(statIcon, null, statIconSize, androidx.compose.ui.layout.m_2.b, startRestartGroup, 1573296);
                String statValue = gameStats2.value;
                Intrinsics.checkNotNullExpressionValue(statValue, "value");
                long statTextSize = gb.g_2.k(11);
                b3.l_2 statWeight = b3.l_2.f;
                // Value labels get an explicit modifier from k1_2.i with 36 and 50, so defaultMask
                // is 112, without bit 2. The value passed the blank filter, so the null check
                // above cannot fail here.
                StatText(statValue, k1_2.i(companion, avatarSize, 50), statTextSize, statWeight, 0L, 0L, 0.0f, startRestartGroup, 3456, 112);
                startRestartGroup.endNode();
            }
            startRestartGroup.endReplaceGroup();
            // The first endNode closes the stats row and the second closes the outer row, matching
            // the two nodes still open.
            startRestartGroup.endNode();
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // ComposeLambda receives the original changed bits and both arguments so the section
            // can be restarted alone.
            endRestartGroup.updateScope(new ComposeLambda(changed, 7, gameItem, onUpdateTag));
        }
    }

    /**
     * onBind is reached only through the SessionState handler built below. The text lives only in
     * this composition's remembered state.
     */
    public static final void SearchInput(kotlin.jvm.functions.Function1<Object, Object> onBind, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(onBind, "onBind");
        Composer startRestartGroup = composer.startRestartGroup(-194768027);
        int dirty;
        // When the caller already filled slot 0 (bits 1-2), its bits are used as given; otherwise
        // onBind is compared by instance.
        if ((changed & 6) == 0) {
            dirty = (startRestartGroup.changedInstance(onBind) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 3 keeps bit 0 and slot 0's low bit; 2 means onBind is unchanged and no run is forced.
        if (startRestartGroup.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Object rememberedValue = startRestartGroup.rememberedValue();
            c1_2 empty = o_2.b;
            // The state is created only on first composition. Later recompositions read the same
            // MutableState, so typed text survives recomposition.
            if (rememberedValue == empty) {
                rememberedValue = androidx.compose.runtime.j_2.w("");
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            float gap = 8;
            Arrangement$SpacedAligned rowArrangement = androidx.compose.foundation.layout.e_2.g(gap);
            Modifier.Companion companion = Modifier.Companion_2;
            RowMeasurePolicy rowPolicy = e1_2.a(rowArrangement, androidx.compose.ui.b.k, startRestartGroup, 6);
            long compositeKeyHashCode = startRestartGroup.getCompositeKeyHashCode();
            int rowKeyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.h_2.c(startRestartGroup, companion);
            z_2 nodeFactory = o2.h_2.b;
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            o2.g_2 setMeasurePolicy = o2.h_2.e;
            androidx.compose.runtime.j_2.A(startRestartGroup, rowPolicy, setMeasurePolicy);
            o2.g_2 setLocalMap = o2.h_2.d;
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap, setLocalMap);
            o2.g_2 setKeyHash = o2.h_2.f;
            androidx.compose.runtime.j_2.p(startRestartGroup, Integer.valueOf(rowKeyHash), setKeyHash);
            o2.d_2 nodeCheck = o2.h_2.g;
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            o2.g_2 setModifier = o2.h_2.c;
            androidx.compose.runtime.j_2.A(startRestartGroup, rowModifier, setModifier);
            // The field box gets the row-scoped g1_2.a modifier with 1.0f; the button beside it
            // does not.
            Modifier weightedModifier = g1_2.a(RowScopeInstance.a, companion, 1.0f, false, 2, null);
            float fieldHeight = 32;
            // The box height comes from 32, which is reused as the button's height and as its
            // shape argument; 8 is reused as the field's shape argument.
            Modifier fieldModifier = s_2.d(k1_2.b(weightedModifier, fieldHeight), x1.o_2.b(0.3f, x1.o_2.b_3), f0.e_2.a(gap));
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.b, false);
            long compositeKeyHashCode1 = startRestartGroup.getCompositeKeyHashCode();
            int boxKeyHash = (int) (compositeKeyHashCode1 ^ compositeKeyHashCode1 >>> 32);
            CompositionLocalMap currentCompositionLocalMap1 = startRestartGroup.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.h_2.c(startRestartGroup, fieldModifier);
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.j_2.A(startRestartGroup, boxPolicy, setMeasurePolicy);
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap1, setLocalMap);
            androidx.compose.runtime.j_2.p(startRestartGroup, boxKeyHash, setKeyHash);
            androidx.compose.runtime.j_2.x(startRestartGroup, nodeCheck);
            androidx.compose.runtime.j_2.A(startRestartGroup, boxModifier, setModifier);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            // Reading the state here ties this scope to it, so each change of the text recomposes
            // this function.
            String str = (String) mutableState.getValue();
            e0_2 textStyle = new e0_2(x1.o_2.c, gb.g_2.k(12), null, 0L, 0, 0L, 16777212);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            // This callback is created only on the empty marker, with no key, because it captures
            // only mutableState, whose identity never changes after the first composition.
            if (rememberedValue2 == empty) {
                rememberedValue2 = new i1_2(mutableState, 7);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            // The field callback (i1_2) and the v_2.d lambda (q1_2) capture the same mutableState
            // as the button handler.
            g0.i_2.a(str, (kotlin.jvm.functions.Function1<Object, Object>) rememberedValue2, null, false, textStyle, null, null, true, 0, 0, null, null, null, v_2.d(-1922377140, new q1_2(mutableState, 8), startRestartGroup), startRestartGroup, 100859952);
            startRestartGroup.endNode();
            float buttonDefault = v0.j_2.a;
            long containerColor = x1.o_2.f_3;
            long contentColor = x1.o_2.g;
            b0_2 colorScheme = (b0_2) startRestartGroup.consume(v0.c0_2.a);
            v0.i_2 defaultColors = colorScheme.W;
            // The default colours are computed once per colour scheme and cached in its W field,
            // so later calls on the same scheme skip the four lookups.
            if (defaultColors == null) {
                long defaultContainer = v0.c0_2.c(colorScheme, z0.g_2.a);
                long defaultContent = v0.c0_2.c(colorScheme, z0.g_2.j);
                long disabledContainerBase = v0.c0_2.c(colorScheme, z0.g_2.c);
                long defaultDisabledContainer = x1.o_2.b(z0.g_2.e, disabledContainerBase);
                long disabledContentBase = v0.c0_2.c(colorScheme, z0.g_2.f_3);
                long defaultDisabledContent = x1.o_2.b(z0.g_2.g, disabledContentBase);
                defaultColors = new v0.i_2(defaultContainer, defaultContent, defaultDisabledContainer, defaultDisabledContent);
                colorScheme.W = defaultColors;
            }
            // Each colour falls back to the cached default only when it equals 16L. The disabled
            // container reuses containerColor and the disabled content reuses contentColor, so
            // when both are given the enabled and disabled colours match.
            long resolvedContainer = containerColor == 16L ? defaultColors.a : containerColor;
            long resolvedContent = contentColor != 16L ? contentColor : defaultColors.b;
            long resolvedDisabledContainer = containerColor != 16L ? containerColor : defaultColors.c;
            long resolvedDisabledContent = contentColor == 16L ? defaultColors.d : contentColor;
            v0.i_2 buttonColors = new v0.i_2(resolvedContainer, resolvedContent, resolvedDisabledContainer, resolvedDisabledContent);
            float horizontalPadding = 16;
            float verticalPadding = 0;
            // PaddingValuesImpl takes start, top, end and bottom, giving 16 horizontally and 0
            // vertically.
            PaddingValuesImpl paddingValues = new PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            long startColorValue = f6.b.d(4278748923L);
            x1.o_2 startColor = new x1.o_2(startColorValue);
            long endColorValue = f6.b.d(4278479607L);
            // Two colour values are listed in order and passed through od.c_2.E to s_2.c with
            // shape argument 32. The outer k1_2.b with 32 matches the field's height.
            Modifier buttonModifier = k1_2.b(s_2.c(companion, od.c_2.E(CollectionsKt.listOf(new x1.o_2[]{startColor, new x1.o_2(endColorValue)})), f0.e_2.a(fieldHeight), 4), fieldHeight);
            // 14 masks slot 0; 4 means onBind is a different instance, so the SessionState handler
            // is rebuilt around the new callback and the same mutableState.
            boolean bindChanged = (dirty & 14) == 4;
            Object rememberedValue3 = startRestartGroup.rememberedValue();
            if (bindChanged || rememberedValue3 == empty) {
                rememberedValue3 = new SessionState(0, onBind, mutableState);
                startRestartGroup.updateRememberedValue(rememberedValue3);
            }
            v0.q_2.a((kotlin.jvm.functions.Function0) rememberedValue3, buttonModifier, false, null, buttonColors, null, paddingValues, startRestartGroup, 817889280);
            // This closes the outer row, which holds the field box and the button.
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // SwitchLambda receives onBind and the original changed bits so this input can be
            // restarted alone.
            endRestartGroup.updateScope(new SwitchLambda(onBind, changed, 10));
        }
    }

    /** StatText with the weight as its restart lambda (CardContentLambda) keeps it. */
    public static final void StatText(String text, Modifier modifier, long fontSize, b3.TextStyleSpec fontWeight, long color, long outlineColor, float outlineOffset, Composer composer, int changed, int defaultMask) {
        // This casts the weight to b3.l_2 and forwards every argument unchanged to the overload
        // below. A weight of any other runtime type fails the cast with ClassCastException.
        StatText(text, modifier, fontSize, (b3.l_2) fontWeight, color, outlineColor, outlineOffset, composer, changed, defaultMask);
    }

    /**
     * defaultMask bit 2 stands for modifier, bit 4 for fontSize and bit 8 for fontWeight. A
     * defaulted argument gets slot value 0b011 (48, 384 or 3072) instead of a comparison, and its
     * real value is substituted only inside the body.
     */
    public static final void StatText(String text, Modifier modifier, long fontSize, b3.l_2 fontWeight, long color, long outlineColor, float outlineOffset, Composer composer, int changed, int defaultMask) {
        Intrinsics.checkNotNullParameter(text, "text");
        Composer startRestartGroup = composer.startRestartGroup(1821683438);
        int dirty;
        if ((changed & 6) == 0) {
            // text is compared by equality through changed, not by instance.
            dirty = (startRestartGroup.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultMask & 2;
        int flags;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            flags = dirty | 48;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            flags = dirty | (startRestartGroup.changed(modifier) ? 32 : 16);
        }
        int fontSizeDefault = defaultMask & 4;
        if (fontSizeDefault != 0) {
            flags |= 384;
        } else if ((changed & 384) == 0) {
            flags |= startRestartGroup.changed(fontSize) ? 256 : 128;
        }
        int fontWeightDefault = defaultMask & 8;
        b3.l_2 resolvedWeight;
        if (fontWeightDefault != 0) {
            flags |= 3072;
            resolvedWeight = fontWeight;
        } else if ((changed & 3072) == 0) {
            resolvedWeight = fontWeight;
            flags |= startRestartGroup.changed(fontWeight) ? 2048 : 1024;
        } else {
            resolvedWeight = fontWeight;
        }
        // 1794048 = 24576 + 196608 + 1572864, which sets slots 4, 5 and 6 (color, outlineColor,
        // outlineOffset) to 0b011, so those three arguments are never compared.
        int allFlags = flags | 1794048;
        // 599187 keeps bit 0 and the low bit of each of the seven slots. A slot holding its
        // unchanged value or 0b011 passes, so the body can be skipped only when text, modifier,
        // size and weight are unchanged or defaulted and bit 0 is clear.
        if (startRestartGroup.shouldExecute((allFlags & 599187) != 599186, allFlags & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion_2;
            }
            // Defaults are applied only when the body runs; e.g. defaultMask 4 replaces fontSize
            // with gb.g_2.k(22), while a skipped call leaves the caller's values untouched.
            fontSize = fontSizeDefault != 0 ? gb.g_2.k(22) : fontSize;
            if (fontWeightDefault != 0) {
                resolvedWeight = b3.l_2.f;
            }
            // The drawing below uses these three values for every text call.
            color = x1.o_2.c;
            outlineColor = x1.o_2.b_3;
            outlineOffset = 1;
            // Outline effect: the text is drawn at the eight surrounding offsets in the outline colour,
            // then once in the middle in the text colour.
            float negative = -outlineOffset;
            // Each offset packs x into the high 32 bits and y into the low 32 bits of a long, as
            // raw float bits. The 4294967295L mask stops the sign-extended int of a negative y
            // from overwriting x.
            long topLeft = (long) Float.floatToRawIntBits(negative) << 32 | Float.floatToRawIntBits(negative) & 4294967295L;
            l3.g_2 topLeftOffset = new l3.g_2(topLeft);
            float zero = 0;
            long zeroBits = Float.floatToRawIntBits(zero);
            // This uses the same packing with the operands swapped: 0 in the high half and -1 in
            // the low half give (0, -1).
            long top = Float.floatToRawIntBits(negative) & 4294967295L | zeroBits << 32;
            l3.g_2 topOffset = new l3.g_2(top);
            long topRight = (long) Float.floatToRawIntBits(outlineOffset) << 32 | Float.floatToRawIntBits(negative) & 4294967295L;
            l3.g_2 topRightOffset = new l3.g_2(topRight);
            long left = (long) Float.floatToRawIntBits(negative) << 32 | Float.floatToRawIntBits(zero) & 4294967295L;
            l3.g_2 leftOffset = new l3.g_2(left);
            long right = (long) Float.floatToRawIntBits(outlineOffset) << 32 | Float.floatToRawIntBits(zero) & 4294967295L;
            l3.g_2 rightOffset = new l3.g_2(right);
            long bottomLeft = (long) Float.floatToRawIntBits(negative) << 32 | Float.floatToRawIntBits(outlineOffset) & 4294967295L;
            l3.g_2 bottomLeftOffset = new l3.g_2(bottomLeft);
            long bottom = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(outlineOffset) & 4294967295L;
            l3.g_2 bottomOffset = new l3.g_2(bottom);
            long bottomRight = (long) Float.floatToRawIntBits(outlineOffset) << 32 | Float.floatToRawIntBits(outlineOffset) & 4294967295L;
            // With outlineOffset 1 the list is (-1,-1), (0,-1), (1,-1), (-1,0), (1,0), (-1,1),
            // (0,1), (1,1): the eight neighbours without (0,0), which the final call covers.
            List offsets = CollectionsKt.listOf(new l3.g_2[]{topLeftOffset, topOffset, topRightOffset, leftOffset, rightOffset, bottomLeftOffset, bottomOffset, new l3.g_2(bottomRight)});
            // shiftedFlags & 112 later moves the fontSize slot (bits 7-9) into bits 4-6 of the
            // callee's second flags word.
            int shiftedFlags = allFlags >> 3;
            MeasurePolicy boxPolicy = androidx.compose.foundation.layout.n_2.d(androidx.compose.ui.b.f, false);
            long compositeKeyHashCode = startRestartGroup.getCompositeKeyHashCode();
            int keyHash = (int) (compositeKeyHashCode ^ compositeKeyHashCode >>> 32);
            CompositionLocalMap currentCompositionLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            // All nine texts are children of this one box, so they overlap in place and differ
            // only by their offsets.
            Modifier boxModifier = androidx.compose.ui.h_2.c(startRestartGroup, resolvedModifier);
            z_2 nodeFactory = o2.h_2.b;
            if (startRestartGroup.getApplier() == null) {
                androidx.compose.runtime.j_2.q();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeFactory);
            } else {
                startRestartGroup.useNode();
            }
            androidx.compose.runtime.j_2.A(startRestartGroup, boxPolicy, o2.h_2.e);
            androidx.compose.runtime.j_2.A(startRestartGroup, currentCompositionLocalMap, o2.h_2.d);
            androidx.compose.runtime.j_2.p(startRestartGroup, keyHash, o2.h_2.f);
            androidx.compose.runtime.j_2.x(startRestartGroup, o2.h_2.g);
            androidx.compose.runtime.j_2.A(startRestartGroup, boxModifier, o2.h_2.c);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.a;
            // The eight outline passes share one replace group keyed -456968263.
            startRestartGroup.startReplaceGroup(-456968263);
            for (l3.g_2 offset : (List<l3.g_2>) offsets) {
                long packed = offset.a;
                // The packed offset is unpacked by reversing the packing, turning the high and low
                // 32 bits back into floats for g_2.h. The flags copy the text slot (allFlags &
                // 14), the size slot shifted by 6 into bits 13-15, and the weight slot shifted by
                // 9 into bits 19-21.
                m2_2.b(text, androidx.compose.foundation.layout.g_2.h(Modifier.Companion_2, Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 4294967295L))), outlineColor, fontSize, resolvedWeight, 0L, null, fontSize, 2, false, 1, 0, null, startRestartGroup, 57344 & allFlags << 6 | (allFlags & 14 | 384) | 3670016 & allFlags << 9, shiftedFlags & 112 | 24960, 239528);
            }
            startRestartGroup.endReplaceGroup();
            // The centre copy is emitted after the loop, so it is the box's last child and lies
            // over the eight outline copies. It passes null for the modifier and uses color
            // instead of outlineColor.
            m2_2.b(text, null, color, fontSize, resolvedWeight, 0L, null, fontSize, 2, false, 1, 0, null, startRestartGroup, allFlags & 14 | 384 | allFlags << 6 & 57344 | 3670016 & allFlags << 9, shiftedFlags & 112 | 24960, 239530);
            startRestartGroup.endNode();
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object gets the values as they stand after defaulting, together with the
            // original changed bits and defaultMask.
            endRestartGroup.updateScope(new CardContentLambda(text, resolvedModifier, fontSize, resolvedWeight, color, outlineColor, outlineOffset, changed, defaultMask));
        }
    }
}
