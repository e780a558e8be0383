/*
 * Draws one cell of a lazy grid from a list of server items. Variant 0 renders an AppItem as a
 * column with a rounded icon above its name. Any other variant renders a FunctionItem as a row,
 * with an icon beside a title and an optional description. The grid calls invoke with its item
 * scope, the cell index, the composer and change flags. The index picks the list element, and
 * clicks go through a remembered ItemClickAction holding jumpOut, the item and the index. Each
 * branch opens layout nodes by hand and must close every node it starts.
 */
package app.grid;

import androidx.compose.foundation.layout.Arrangement$SpacedAligned;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.a0_2;
import androidx.compose.foundation.layout.e1_2;
import androidx.compose.foundation.layout.k1_2;
import androidx.compose.foundation.layout.r_2;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.o_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.z_2;
import androidx.compose.ui.node.ComposeUiNode;

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.AppItem;
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.FunctionItem;

import java.util.ArrayList;

import actions.ItemClickAction;

import kotlin.Unit;

import clip.Clips;

import colors.Colors;

import fonts.FontWeights;

import foundation.Backgrounds;
import foundation.Clickables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import imageload.LocationUpdateEvent;

import kotlin.jvm.internal.Intrinsics;

import material.Texts;

import nodes.NodeFactory;
import nodes.NodeReuseUpdate;
import nodes.NodeSetter;
import nodes.NodeSetters;

import shapes.RoundedShapes;

import kotlin.text.StringsKt;

import textstyle.TextAlignValue;

import textunits.TextUnits;

public final class GridItemContent implements Function4 {

    public final int variant;

    /**
     * This list is shared by every cell. Elements must be AppItem for variant 0 and FunctionItem
     * otherwise, or the cast in invoke fails.
     */
    public final ArrayList items;

    public final Function1 jumpOut;

    public GridItemContent(ArrayList list, Function1 jumpOut, int variant) {
        this.variant = variant;
        this.items = list;
        this.jumpOut = jumpOut;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        c1_2 empty = o_2.b;
        Function1 jumpOut = this.jumpOut;
        ArrayList items = this.items;
        switch (this.variant) {
            case 0: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int index = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // When the caller left the index bits (0x30) empty, the index is compared with the
                // last composition: 32 for a new index, 16 for the same one.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // The cell is skipped only when bit 0 is clear and both 0x10 and 0x80 are set. For
                // example, changed = 0x90 gives 0x90 & 0x91 = 144, so the first argument is false.
                if (composer.shouldExecute((changed & 0x91) != 144, changed & 1)) {
                    // index must lie within the list's bounds, or get throws
                    // IndexOutOfBoundsException.
                    AppItem appItem = (AppItem) items.get(index);
                    Alignment.Companion.getClass();
                    float spacing = 8;
                    Arrangement$SpacedAligned arrangement = androidx.compose.foundation.layout.e_2.g(spacing);
                    Modifier.Companion companion = Modifier.Companion;
                    long foreground = Colors.foreground;
                    // The card background is the foreground colour at 10 percent alpha, on a shape
                    // rounded by the same 8 that sets the spacing.
                    Modifier cardModifier = androidx.compose.foundation.layout.g_2.k(Backgrounds.background(companion,
                            Colors.withAlpha(0.1F, foreground), RoundedShapes.rounded(spacing)), 12, 10).then(k1_2.a);
                    // The click action is rebuilt when jumpOut, the item or the index changed. The
                    // index test reads the flags instead of asking the composer again.
                    boolean keysChanged = composer.changed(jumpOut) | composer.changedInstance(appItem);
                    int indexFlags = changed & 0x70;
                    boolean clickInvalid = keysChanged | indexFlags == 32;
                    // Remembered slots are read in call order. This first rememberedValue holds
                    // the click action and the next holds the exposure callback, so reordering or
                    // removing either call changes which cached value each read gets.
                    Object clickValue = composer.rememberedValue();
                    if (clickInvalid || clickValue == empty) {
                        clickValue = new ItemClickAction(jumpOut, appItem, index, 2);
                        composer.updateRememberedValue(clickValue);
                    }
                    Modifier clickableModifier = Clickables.clickable(cardModifier, false, null, (Function0) clickValue, 15);
                    boolean indexChanged = indexFlags == 32;
                    Object exposureValue = composer.rememberedValue();
                    // The exposure callback depends only on the index. A different item at the
                    // same index keeps the old callback, which logs the same position.
                    if (indexChanged || exposureValue == empty) {
                        exposureValue = new ExposureCallback(index);
                        composer.updateRememberedValue(exposureValue);
                    }
                    Function0 exposureCallback = (Function0) exposureValue;
                    Intrinsics.checkNotNullParameter(clickableModifier, "<this>");
                    Intrinsics.checkNotNullParameter(exposureCallback, "callback");
                    // exposureModifier combines the clickable card modifier with the exposure
                    // callback through z_2.h. The two checks before it throw NullPointerException
                    // on a null receiver or a null callback.
                    Modifier exposureModifier = z_2.h(clickableModifier, exposureCallback);
                    ColumnMeasurePolicy columnPolicy = r_2.a(arrangement, androidx.compose.ui.b.o, composer, 54);
                    long keyHashCode = composer.getCompositeKeyHashCode();
                    // Fold the 64-bit composite key hash into an int.
                    int compositeKeyHash = (int) (keyHashCode ^ keyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = androidx.compose.ui.h_2.c(composer, exposureModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.nodeFactory;
                    // Without an applier, j_2.q is called. If it returns, throw null raises
                    // NullPointerException, so a node is never created without an applier.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.j_2.q();
                        throw null;
                    }
                    // Each startReusableNode must be paired with an endNode, or the composer's
                    // group nesting no longer matches.
                    composer.startReusableNode();
                    // On first insertion a new node comes from nodeFactory. On recomposition the
                    // existing node is reused and only updated by the setters below.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, composition locals, key hash, reuse hook and modifier
                    // are written to the node in this order on every composition.
                    androidx.compose.runtime.j_2.A(composer, columnPolicy, NodeSetters.setMeasurePolicy);
                    androidx.compose.runtime.j_2.A(composer, currentCompositionLocalMap, NodeSetters.setCompositionLocals);
                    androidx.compose.runtime.j_2.p(composer, compositeKeyHash, NodeSetters.setCompositeKeyHash);
                    androidx.compose.runtime.j_2.x(composer, NodeSetters.applyOnReuse);
                    androidx.compose.runtime.j_2.A(composer, materializedModifier, NodeSetters.setModifier);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    String iconUrl = appItem.iconUrl;
                    Modifier iconModifier = Clips.clip(k1_2.e(companion, 40), RoundedShapes.rounded(6));
                    ContentScale.Companion.getClass();
                    LocationUpdateEvent.asyncImage(iconUrl, null, iconModifier, androidx.compose.ui.layout.m_2.b, composer, 1572912);
                    String name = appItem.name;
                    // Throws NullPointerException if the item has no name.
                    Intrinsics.checkNotNullExpressionValue(name, "name");
                    long fontSize = TextUnits.sp(10);
                    long lineHeight = TextUnits.sp(10);
                    // The name is drawn at 10 sp on a 10 sp line, in the strong weight and the
                    // full foreground colour.
                    Texts.text(name, null, foreground, fontSize, FontWeights.strong, 0L, new TextAlignValue(5), lineHeight, 2, false, 1, 0, null, composer,
                            1597824, 25008, 238506);
                    // Closes the column node opened above. The icon and the name emitted in
                    // between become its children.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyGridItemScope scope = (LazyGridItemScope) obj;
                int index = (Integer) obj2;
                Composer composer = (Composer) obj3;
                int changed = (Integer) obj4;
                Intrinsics.checkNotNullParameter(scope, "$this$items");
                // The same index check as in variant 0, written as one expression. Index bits the
                // caller already set are kept unchanged.
                int flags = (changed & 0x30) == 0 ? changed | (composer.changed(index) ? 32 : 16) : changed;
                if (composer.shouldExecute((flags & 0x91) != 144, flags & 1)) {
                    // Elements for this variant must be FunctionItem, or the cast throws
                    // ClassCastException.
                    FunctionItem functionItem = (FunctionItem) items.get(index);
                    Arrangement$SpacedAligned arrangement = androidx.compose.foundation.layout.e_2.g(4);
                    Alignment.Companion.getClass();
                    Modifier.Companion companion = Modifier.Companion;
                    long foreground = Colors.foreground;
                    long background = Colors.withAlpha(0.1F, foreground);
                    float corner = 8;
                    // This layout is tighter than the app card: 4 spacing between the icon and the
                    // text, and padding arguments 6 and 8 instead of 12 and 10.
                    Modifier cardModifier = androidx.compose.foundation.layout.g_2.k(Backgrounds.background(companion, background, RoundedShapes.rounded(corner)),
                            6, corner).then(k1_2.a);
                    // The click action follows the same rebuild rule as the app card's: a change
                    // in jumpOut, the item or the index. This branch has no exposure callback, so
                    // it remembers only one value.
                    boolean clickInvalid = composer.changed(jumpOut) | composer.changedInstance(functionItem) | (flags & 0x70) == 32;
                    Object clickValue = composer.rememberedValue();
                    if (clickInvalid || clickValue == empty) {
                        clickValue = new ItemClickAction(jumpOut, functionItem, index, 3);
                        composer.updateRememberedValue(clickValue);
                    }
                    Modifier clickableModifier = Clickables.clickable(cardModifier, false, null, (Function0) clickValue, 15);
                    RowMeasurePolicy rowPolicy = e1_2.a(arrangement, androidx.compose.ui.b.l, composer, 54);
                    long keyHashCode = composer.getCompositeKeyHashCode();
                    // Worked fold: for keyHashCode 0x100000002, the value shifted right by 32 is
                    // 1, the XOR gives 0x100000003, and the int cast keeps 3.
                    int rowKeyHash = (int) (keyHashCode ^ keyHashCode >>> 32);
                    CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = androidx.compose.ui.h_2.c(composer, clickableModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = NodeSetters.nodeFactory;
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.j_2.q();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals so that the nested text column below writes
                    // its node with the same ones.
                    NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
                    androidx.compose.runtime.j_2.A(composer, rowPolicy, setMeasurePolicy);
                    NodeSetter setCompositionLocals = NodeSetters.setCompositionLocals;
                    androidx.compose.runtime.j_2.A(composer, currentCompositionLocalMap, setCompositionLocals);
                    Integer rowKeyHashBoxed = rowKeyHash;
                    NodeSetter setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                    androidx.compose.runtime.j_2.p(composer, rowKeyHashBoxed, setCompositeKeyHash);
                    NodeReuseUpdate applyOnReuse = NodeSetters.applyOnReuse;
                    androidx.compose.runtime.j_2.x(composer, applyOnReuse);
                    NodeSetter setModifier = NodeSetters.setModifier;
                    androidx.compose.runtime.j_2.A(composer, rowModifier, setModifier);
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    String iconUrl = functionItem.iconUrl;
                    Modifier iconModifier = k1_2.e(companion, 24);
                    ContentScale.Companion.getClass();
                    LocationUpdateEvent.asyncImage(iconUrl, null, iconModifier, androidx.compose.ui.layout.m_2.b, composer, 1573296);
                    // Modifier for the inner column that holds the title and the description.
                    a0_2 textColumnModifier = k1_2.b_3;
                    String desc = functionItem.desc;
                    // Title and description get a small gap only when a description is shown.
                    ColumnMeasurePolicy columnPolicy = r_2.a(desc != null && !StringsKt.isBlank(desc)
                            ? androidx.compose.foundation.layout.e_2.g(2) : androidx.compose.foundation.layout.e_2.c,
                            androidx.compose.ui.b.n, composer, 48);
                    long columnKeyHashCode = composer.getCompositeKeyHashCode();
                    int columnKeyHash = (int) (columnKeyHashCode ^ columnKeyHashCode >>> 32);
                    CompositionLocalMap columnCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = androidx.compose.ui.h_2.c(composer, textColumnModifier);
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.j_2.q();
                        throw null;
                    }
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // The inner column node is built by the same factory. It becomes a child
                        // of the row and follows the icon.
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.j_2.A(composer, columnPolicy, setMeasurePolicy);
                    androidx.compose.runtime.j_2.A(composer, columnCompositionLocalMap, setCompositionLocals);
                    androidx.compose.runtime.j_2.p(composer, columnKeyHash, setCompositeKeyHash);
                    androidx.compose.runtime.j_2.x(composer, applyOnReuse);
                    androidx.compose.runtime.j_2.A(composer, columnModifier, setModifier);
                    ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
                    String title = functionItem.title;
                    // Throws NullPointerException when the item has no title.
                    Intrinsics.checkNotNullExpressionValue(title, "title");
                    long titleFontSize = TextUnits.sp(10);
                    // The title uses 10 sp text on a 12 sp line in the strong weight.
                    long titleLineHeight = TextUnits.sp(12);
                    Texts.text(title, null, foreground, titleFontSize, FontWeights.strong, 0L, new TextAlignValue(5), titleLineHeight, 2, false, 1, 0, null, composer,
                            1597824, 25008, 238506);
                    String currentDesc = functionItem.desc;
                    // A null or whitespace-only description draws nothing, matching the zero gap
                    // chosen for the column above.
                    if (currentDesc != null && !StringsKt.isBlank(currentDesc)) {
                        // The two branches open replace groups with different keys. This lets the
                        // composer tell the layout with a description from the one without when
                        // the description appears or disappears.
                        composer.startReplaceGroup(-1194652334);
                        String descText = functionItem.desc;
                        Intrinsics.checkNotNullExpressionValue(descText, "desc");
                        // The description is dimmed to 45 percent of the foreground and drawn in
                        // the regular weight.
                        long descColor = Colors.withAlpha(0.45F, foreground);
                        long descFontSize = TextUnits.sp(10);
                        long descLineHeight = TextUnits.sp(12);
                        Texts.text(descText, null, descColor, descFontSize, FontWeights.regular, 0L, new TextAlignValue(5), descLineHeight, 2, false, 1, 0, null, composer,
                                1597824, 25008, 238506);
                    } else {
                        composer.startReplaceGroup(-1198976679);
                    }
                    // Closes whichever replace group was opened above.
                    composer.endReplaceGroup();
                    // The first endNode closes the text column and the second closes the row.
                    // Their order mirrors the two startReusableNode calls, innermost first.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
