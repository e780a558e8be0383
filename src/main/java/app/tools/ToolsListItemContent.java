/*
 * Renders one row of a lazy list of tool items: it reads the item at the given index, picks a card
 * composable from the item's runtime type and gives it click handlers that forward to the shared
 * callback. The handlers live in the composer's remembered slots. They are rebuilt when the
 * callback or the item has changed, or when the slot still holds empty, so recomposing with equal
 * inputs reuses the same instances. A GameProfileItem gets three ToolsItemClickHandler instances.
 * Lottery, function grid and app grid items each get one p0_2 with their own kind number, and any
 * other type throws.
 */
package app.tools;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c1_2;
import androidx.compose.runtime.p0_2;

import app.grid.AppGridCardComposables;
import app.grid.CardScreenHost;
import app.grid.FunctionGridCardComposables;
import app.grid.GameCardComponents;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;

public final class ToolsListItemContent implements Function4 {
    public final List $items;
    public final Function1 $callback;

    public ToolsListItemContent(List list, Function1 clickCallback) {
        this.$items = list;
        this.$callback = clickCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int intValue2 = ((Number) obj4).intValue();
        int i2;
        // Builds change bits from the incoming flags. When bits 6 are clear the scope is compared,
        // giving 4 if it changed and 2 if not; likewise bits 48 for the index give 32 or 16. Bits
        // already set in the incoming flags are kept.
        if ((intValue2 & 6) == 0) {
            i2 = (composer.changed(lazyItemScope) ? 4 : 2) | intValue2;
        } else {
            i2 = intValue2;
        }
        if ((intValue2 & 48) == 0) {
            i2 |= composer.changed(intValue) ? 32 : 16;
        }
        // The first argument is false only when i2 & 147 equals 146, that is bits 2, 16 and 128
        // set and bit 1 clear. For example, flags 128 with scope and index unchanged give 128 | 2
        // | 16 = 146. When shouldExecute returns false, the row is skipped.
        if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
            // The index must lie inside items, and the element must be one of the four handled
            // item types.
            ToolsItem toolsItem = (ToolsItem) this.$items.get(intValue);
            // Each branch opens its own replace group inside this outer one, so the remembered
            // slots of different item types are kept apart; the outer group is closed after the
            // branch ends.
            composer.startReplaceGroup(-1116089786);
            c1_2 empty = androidx.compose.runtime.o_2.b;
            Function1 callback = this.$callback;
            if (toolsItem instanceof GameProfileItem) {
                composer.startReplaceGroup(-1116040125);
                GameProfileItem gameProfileItem = (GameProfileItem) toolsItem;
                // The three handlers each read the next remembered slot in turn, so these lookups
                // must keep their order across recompositions.
                boolean changed = composer.changed(callback) | composer.changed(toolsItem);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new ToolsItemClickHandler(callback, gameProfileItem, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function1 invoke = (Function1) rememberedValue;
                boolean changed2 = composer.changed(callback) | composer.changed(toolsItem);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new ToolsItemClickHandler(callback, gameProfileItem, 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function1 invoke2 = (Function1) rememberedValue2;
                boolean changedCallback = composer.changed(callback);
                boolean changed3 = composer.changed(toolsItem) | changedCallback;
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new ToolsItemClickHandler(callback, gameProfileItem, 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                // The handlers of kinds 0, 1 and 2 are passed in that order: tag binding, the
                // change-tag dialog and jumping out.
                GameCardComponents.GameCardItem(gameProfileItem, invoke, invoke2, (Function1) rememberedValue3, composer, 0);
                composer.endReplaceGroup();
            } else if (toolsItem instanceof LotteryItem) {
                composer.startReplaceGroup(-1115421706);
                LotteryItem lotteryItem = (LotteryItem) toolsItem;
                boolean changedCallback = composer.changed(callback);
                boolean changed = composer.changed(toolsItem) | changedCallback;
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new p0_2(5, callback, lotteryItem);
                    composer.updateRememberedValue(rememberedValue);
                }
                CardScreenHost.showCardScreen(lotteryItem, (Function1) rememberedValue, composer, 0);
                composer.endReplaceGroup();
            } else if (toolsItem instanceof FunctionGridItem) {
                composer.startReplaceGroup(-1115246959);
                FunctionGridItem functionGridItem = (FunctionGridItem) toolsItem;
                boolean changedCallback = composer.changed(callback);
                boolean changed2 = composer.changed(toolsItem) | changedCallback;
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new p0_2(6, callback, functionGridItem);
                    composer.updateRememberedValue(rememberedValue2);
                }
                FunctionGridCardComposables.FunctionGridCard(functionGridItem, (Function1) rememberedValue2, composer, 0);
                composer.endReplaceGroup();
            } else {
                if (toolsItem instanceof AppGridItem) {
                    composer.startReplaceGroup(-1115072522);
                    AppGridItem appGridItem = (AppGridItem) toolsItem;
                    boolean changedCallback = composer.changed(callback);
                    boolean changed3 = composer.changed(toolsItem) | changedCallback;
                    Object rememberedValue3 = composer.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new p0_2(7, callback, appGridItem);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    AppGridCardComposables.AppGridCard(appGridItem, (Function1) rememberedValue3, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    // Before the throw, an item of any other type still opens and closes a group.
                    composer.startReplaceGroup(1488017757);
                    composer.endReplaceGroup();
                    throw new androidx.emoji2.text.flatbuffer.a_2();
                }
            }
            composer.endReplaceGroup();
        } else {
            // The row keeps its previous output when nothing that feeds it has changed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
