/*
 * Function2 whose invoke call emits one of three pieces of UI, chosen by n, which each constructor
 * fixes. n 0 sends a String and a Modifier2 to PlayerComposablesKt.VideoPlayer with
 * MiniGameRuntime.Crop. n 2 sends a DisplayPayChannel to RechargeUi.channelItem. n 1 walks a list
 * of HomeSection values in order and renders each through the MiniGameScreenKt call that matches
 * its subtype. It wraps the list's Function1 into per-section callbacks and, when the flag is set,
 * adds a themed label after the sections.
 */
package app.compose;

import com.obsator.R;

import androidx.compose.runtime.f3_2;
import androidx.compose.runtime.n1_2;

import app.async.RechargeUi;
import app.banner2.MiniGameScreenKt;
import app.dispatch4.ValueMapper;
import app.forward.Forwarder;
import app.function.Action;
import kotlin.jvm.functions.Function2;
import functions.ComposableFunction;
import kotlin.jvm.functions.Function1;
import app.home.sections.BannerSection;
import app.home.sections.HomeSection;
import app.home.sections.MostPopularSection;
import app.home.sections.RecentlyPlayedSection;
import app.home.sections.YouMayAlsoLikeSection;
import app.image.ImagePlaceholder;
import app.image.Strings;
import app.label.LabelKt;
import kotlin.Unit;
import app.launch.ClickAction;
import app.launch.MiniGameBannerContent;
import app.model.DisplayPayChannel;
import app.theme.SpecDefaults;
import app.theme.ThemeColors;
import app.theme.ThemedContentKt;
import style.TextStyleSpec;


import compose.foundation.Arrangements;
import compose.foundation.ColumnPolicy;
import compose.foundation.Columns;
import compose.foundation.Fills;
import compose.foundation.Paddings;
import compose.layout.AlignmentConstants;
import compose.layout.BiasAlignments;
import compose.layout.EmptyModifier;
import compose.layout.Modifier2;
import compose.memo.ComposeHelpers;
import compose.node.NodeConstructor;
import compose.node.NodeSetters;

import io.bidmachine.s2_2;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class HistoryComposable implements Function2 {

    /**
     * Holds a Modifier2 for n 0 and n 2, and the Function1 result callback for n 1.
     */
    public final Object lambdaParam;
    /**
     * Holds the String for n 0, the List of HomeSection for n 1 and the DisplayPayChannel for n 2.
     * invoke casts it according to n, so a mismatched value throws ClassCastException.
     */
    public final Object data;
    /**
     * For n 1 it switches the fourth padding value from 16 to 0 and enables the trailing label.
     * For n 0 and n 2 it is passed straight to VideoPlayer or channelItem.
     */
    public final boolean falgParam;
    /**
     * Set only by the constructors, to 0, 1 or 2, and 2 is handled by the default branch.
     */
    public final int n;

    /**
     * Builds the n 0 variant: str goes into data and modifier2 into lambdaParam.
     */
    public HistoryComposable(String str, Modifier2 modifier2, boolean z, int i) {
        this.n = 0;
        MiniGameRuntime miniGameRuntime = MiniGameRuntime.Crop;
        this.data = str;
        this.lambdaParam = modifier2;
        this.falgParam = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.n;
        boolean z = this.falgParam;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.lambdaParam;
        Object obj4 = this.data;
        switch (i) {
            case 0:
                String str = (String) obj4;
                Modifier2 modifier2 = (Modifier2) obj3;
                MiniGameRuntime miniGameRuntime = MiniGameRuntime.Crop;
                androidx.compose.runtime.u uVar = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                // The fourth argument is always true and the runtime is always Crop, so only text,
                // modifier and flag vary. ImageComposable lets the caller choose those two.
                PlayerComposablesKt.VideoPlayer(str, modifier2, this.falgParam, true, miniGameRuntime, uVar, androidx.compose.runtime.k.J(1));
                return unit;
            case 1:
                List list = (List) obj4;
                Function1 resultCallback = (Function1) obj3;
                androidx.compose.runtime.u uVar2 = (androidx.compose.runtime.u) obj;
                // Unlike the other branches, this one reads the second argument's value.
                int intValue = ((Integer) obj2).intValue();
                // Worked example: intValue 3 passes 1 and true, and intValue 2 passes 0 and false.
                // When O returns false, the whole body is skipped and R is called instead.
                if (uVar2.O(intValue & 1, (intValue & 3) != 2)) {
                    // Worked example: with z false the fourth padding value is 16, and with z true
                    // it is 0.
                    Modifier2 q = Paddings.padding(Fills.FILL_MAX_WIDTH, 0.0f, 0.0f, 0.0f, z ? 0 : 16, 7);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(20), AlignmentConstants.StartHorizontally, uVar2, 6);
                    long keyHash = uVar2.T;
                    // Folds the 64-bit keyHash into an int by XORing its high and low halves, so
                    // 0x0000000100000002 gives 1 ^ 2 = 3.
                    int i2 = (int) (keyHash ^ keyHash >>> 32);
                    n1_2 locals = uVar2.l();
                    Modifier2 mapSafely = BiasAlignments.resolveComposedWithGroup(uVar2, q);
                    NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
                    uVar2.a0();
                    // S decides whether k receives NodeSetters.CONSTRUCTOR or k0 is called. Either
                    // way, the setters below apply afterwards.
                    if (uVar2.S) {
                        uVar2.k(constructor);
                    } else {
                        uVar2.k0();
                    }
                    // Measure policy, locals, key hash, update and modifier are applied through
                    // NodeSetters in this fixed order.
                    androidx.compose.runtime.k.G(uVar2, columnPolicy, NodeSetters.SET_MEASURE_POLICY);
                    androidx.compose.runtime.k.G(uVar2, locals, NodeSetters.SET_LOCALS);
                    androidx.compose.runtime.k.u(uVar2, i2, NodeSetters.SET_KEY_HASH);
                    androidx.compose.runtime.k.C(uVar2, NodeSetters.UPDATE);
                    androidx.compose.runtime.k.G(uVar2, mapSafely, NodeSetters.SET_MODIFIER);
                    uVar2.W(-1710403328);
                    // Sections are emitted in list order. An empty list emits none but still
                    // reaches the label step after the loop.
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        HomeSection homeSection = (HomeSection) it.next();
                        // Each L() result below is compared with hVar. On a match, or when f
                        // reports true for resultCallback, a fresh object is built and passed to
                        // h0. Otherwise the object L returned is used as it is.
                        androidx.compose.runtime.h hVar = androidx.compose.runtime.o.a;
                        if (homeSection instanceof BannerSection) {
                            uVar2.W(1680579654);
                            List list2 = ((BannerSection) homeSection).items;
                            // ValueMapper(18) takes nothing from resultCallback, so only a hVar
                            // match rebuilds it. Every other callback here also checks
                            // f(resultCallback).
                            Object L = uVar2.L();
                            if (L == hVar) {
                                L = new ValueMapper(18);
                                uVar2.h0(L);
                            }
                            Function1 resultCallback2 = (Function1) L;
                            boolean f2 = uVar2.f(resultCallback);
                            Object L2 = uVar2.L();
                            if (f2 || L2 == hVar) {
                                // Every f3_2 in this loop wraps resultCallback. They differ only
                                // by the integer tag, which is 7, 1, 2, 3, 4 or 6 depending on the
                                // branch and slot.
                                L2 = new f3_2(resultCallback, 7);
                                uVar2.h0(L2);
                            }
                            // MiniGameBannerContent also receives resultCallback, so the banner
                            // list's content and its Function2 callback share the caller's
                            // Function1.
                            MiniGameScreenKt.bannerList(list2, resultCallback2, false, 0L, null, (Function2) L2, ComposeHelpers.rememberComposable(-959804796, new MiniGameBannerContent(resultCallback), uVar2), uVar2, 1572912);
                            uVar2.p(false);
                        } else if (homeSection instanceof RecentlyPlayedSection) {
                            uVar2.W(1680602155);
                            RecentlyPlayedSection recentlyPlayedSection = (RecentlyPlayedSection) homeSection;
                            boolean z2 = Strings.SUPPORTS_SPLASH_SCREEN;
                            uVar2.W(1680605309);
                            // The title comes from s2_2.A with the string resource and uVar2. Each
                            // title lookup sits inside its own W and p(false) pair, nested in the
                            // section's pair.
                            String A = s2_2.A(R.string.mini_game_recently_played, uVar2);
                            uVar2.p(false);
                            // Only RecentlyPlayedSection.items needs an explicit cast to List. The
                            // other section types expose a List directly.
                            List list3 = (List) recentlyPlayedSection.items;
                            // The symmetric padding's first value is
                            // ImagePlaceholder.PLACEHOLDER_SIZE and its second is 0.
                            Modifier2 padded = Paddings.symmetricPadding(EmptyModifier.EmptyInstance, ImagePlaceholder.PLACEHOLDER_SIZE, 0.0f, 2);
                            boolean f3 = uVar2.f(resultCallback);
                            Object L3 = uVar2.L();
                            if (f3 || L3 == hVar) {
                                // ClickAction with tag 0 becomes the Function0 action for
                                // listWithClear. Together with f3_2 tags 1 and 2 below, it gives
                                // three callbacks, each wrapping resultCallback.
                                L3 = new ClickAction(resultCallback, 0);
                                uVar2.h0(L3);
                            }
                            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) L3;
                            boolean f4 = uVar2.f(resultCallback);
                            Object L4 = uVar2.L();
                            if (f4 || L4 == hVar) {
                                L4 = new f3_2(resultCallback, 1);
                                uVar2.h0(L4);
                            }
                            Function2 boostListener = (Function2) L4;
                            boolean f5 = uVar2.f(resultCallback);
                            Object L5 = uVar2.L();
                            if (f5 || L5 == hVar) {
                                L5 = new f3_2(resultCallback, 2);
                                uVar2.h0(L5);
                            }
                            MiniGameScreenKt.listWithClear(A, list3, padded, action, boostListener, (Function2) L5, uVar2, 384);
                            uVar2.p(false);
                        } else if (homeSection instanceof YouMayAlsoLikeSection) {
                            uVar2.W(1680629600);
                            YouMayAlsoLikeSection youMayAlsoLikeSection = (YouMayAlsoLikeSection) homeSection;
                            boolean z3 = Strings.SUPPORTS_SPLASH_SCREEN;
                            uVar2.W(1680632799);
                            String A2 = s2_2.A(R.string.mini_game_you_may_also_like, uVar2);
                            uVar2.p(false);
                            List list4 = youMayAlsoLikeSection.items;
                            boolean f6 = uVar2.f(resultCallback);
                            Object L6 = uVar2.L();
                            if (f6 || L6 == hVar) {
                                L6 = new f3_2(resultCallback, 3);
                                uVar2.h0(L6);
                            }
                            Function2 boostListener2 = (Function2) L6;
                            boolean f7 = uVar2.f(resultCallback);
                            Object L7 = uVar2.L();
                            if (f7 || L7 == hVar) {
                                // This section uses a Forwarder instead of f3_2, because section
                                // takes its last callback as a ComposableFunction.
                                L7 = new Forwarder(resultCallback, 1);
                                uVar2.h0(L7);
                            }
                            MiniGameScreenKt.section(A2, list4, null, boostListener2, (ComposableFunction) L7, uVar2, 0);
                            uVar2.p(false);
                        } else if (homeSection instanceof MostPopularSection) {
                            uVar2.W(1680651642);
                            MostPopularSection mostPopularSection = (MostPopularSection) homeSection;
                            boolean z4 = Strings.SUPPORTS_SPLASH_SCREEN;
                            uVar2.W(1680654938);
                            String A3 = s2_2.A(R.string.mini_game_most_popular, uVar2);
                            uVar2.p(false);
                            List list5 = mostPopularSection.items;
                            boolean f8 = uVar2.f(resultCallback);
                            Object L8 = uVar2.L();
                            if (f8 || L8 == hVar) {
                                L8 = new f3_2(resultCallback, 4);
                                uVar2.h0(L8);
                            }
                            Function2 boostListener3 = (Function2) L8;
                            boolean f9 = uVar2.f(resultCallback);
                            Object L9 = uVar2.L();
                            if (f9 || L9 == hVar) {
                                L9 = new f3_2(resultCallback, 6);
                                uVar2.h0(L9);
                            }
                            MiniGameScreenKt.titledSection(A3, list5, null, boostListener3, (Function2) L9, uVar2, 0);
                            uVar2.p(false);
                        } else {
                            uVar2.W(1680579744);
                            uVar2.p(false);
                            throw new NoWhenBranchMatchedException();
                        }
                    }
                    // Closes the group opened by W(-1710403328) before the loop.
                    uVar2.p(false);
                    // Only when z is set is the mini_game_what_we_are_playing label added after
                    // all sections. Its colour is textLv1Packed of the ThemeColors read through j
                    // on LOCAL_THEME.
                    if (z) {
                        uVar2.W(-1479940663);
                        String A4 = s2_2.A(R.string.mini_game_what_we_are_playing, uVar2);
                        long j = ((ThemeColors) uVar2.j(ThemedContentKt.LOCAL_THEME)).textLv1Packed();
                        TextStyleSpec typeStyle = SpecDefaults.STYLE_4;
                        LabelKt.Label(A4, Paddings.symmetricPadding(EmptyModifier.EmptyInstance, 16, 0.0f, 2), j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, typeStyle, uVar2, 48, 12582912, 131064);
                    } else {
                        // The false path opens a group with a different key, so both paths are
                        // balanced by the p(false) that follows.
                        uVar2.W(-1490370830);
                    }
                    uVar2.p(false);
                    // Unlike the p(false) calls above, this one passes true and comes after every
                    // section group and the label group.
                    uVar2.p(true);
                } else {
                    uVar2.R();
                }
                return unit;
            default:
                // The default branch covers n 2. Note the call order is channel, flag, modifier,
                // which differs from the constructor's field order.
                DisplayPayChannel displayPayChannel = (DisplayPayChannel) obj4;
                Modifier2 modifier22 = (Modifier2) obj3;
                androidx.compose.runtime.u uVar3 = (androidx.compose.runtime.u) obj;
                ((Integer) obj2).getClass();
                RechargeUi.channelItem(displayPayChannel, z, modifier22, uVar3, androidx.compose.runtime.k.J(1));
                return unit;
        }
    }

    /**
     * Builds the n 2 variant rendered by RechargeUi.channelItem.
     */
    public HistoryComposable(DisplayPayChannel displayPayChannel, boolean z, Modifier2 modifier2, int i) {
        this.n = 2;
        this.data = displayPayChannel;
        this.falgParam = z;
        this.lambdaParam = modifier2;
    }

    /**
     * Builds the n 1 variant. resultCallback is the one Function1 that the section callbacks built
     * in invoke wrap.
     */
    public HistoryComposable(boolean z, List list, Function1 resultCallback) {
        this.n = 1;
        this.falgParam = z;
        this.data = list;
        this.lambdaParam = resultCallback;
    }
}
