/*
 * Function1 whose meaning depends on kind; the five Object fields hold different things for each
 * kind and are cast in a. Kind 0 is the cursor draw block built by SelectionCursorModifierFactory:
 * after the content, it draws a vertical line at the selection start. Kind 1 handles a
 * NavBackStackEntry by passing the slice of the list up to that entry to i5.f.a. Kind 2 fills a
 * LegacyTextInputMethodRequest from captured values and from the adapter's node. Any other kind
 * takes the next item from a channel on n5.b, feeds it to ScrollingLogic, and returns whether an
 * item arrived.
 */
package app.ui.core;

import android.os.Bundle;

import androidx.compose.foundation.gestures.ScrollingLogic;
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.navigation.NavBackStackEntry;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.Channel;

public final class SwitchingLambda implements Function1<Object, Object> {
    public final int kind;
    public final Object adapter;
    public final Object mapping;
    public final Object selectionState;
    public final Object layoutState;
    public final Object brush;

    public SwitchingLambda(
            Object adapter,
            Object mapping,
            Object selectionState,
            Object layoutState,
            Object brush,
            int kind
    ) {
        this.kind = kind;
        this.adapter = adapter;
        this.mapping = mapping;
        this.selectionState = selectionState;
        this.layoutState = layoutState;
        this.brush = brush;
    }

    public SwitchingLambda(c3.o_2 selectionState, AndroidLegacyPlatformTextInputServiceAdapter androidLegacyPlatformTextInputServiceAdapter, c3.f options, Function1<Object, Object> valueCallback, Function1<Object, Object> actionCallback) {
        // Always kind 2; options go into mapping, and the two callbacks go into layoutState and
        // brush.
        this.kind = 2;
        this.selectionState = selectionState;
        this.adapter = androidLegacyPlatformTextInputServiceAdapter;
        this.mapping = options;
        this.layoutState = valueCallback;
        this.brush = actionCallback;
    }

    @Override
    public Object invoke(Object arg) {
        return a(arg);
    }

    public final Object a(Object arg) {
        boolean result = true;
        kotlin.Unit unitResult = kotlin.Unit.INSTANCE;
        Object brushValue = this.brush;
        Object layoutValue = this.layoutState;
        Object stateValue = this.selectionState;
        Object mappingValue = this.mapping;
        Object adapterValue = this.adapter;
        switch (this.kind) {
            case 0:
                // Each field is cast to its kind 0 type: cursor state, offset mapping, text value,
                // layout tracker and brush.
                q0.g_2 cursorState = (q0.g_2) adapterValue;
                OffsetMapping offsetMapping = (OffsetMapping) mappingValue;
                c3.o_2 textValue = (c3.o_2) stateValue;
                ActivityLeakTracker textLayoutState = (ActivityLeakTracker) layoutValue;
                x1.l_2 solidColor = (x1.l_2) brushValue;
                ContentDrawScope contentDrawScope = (ContentDrawScope) arg;
                contentDrawScope.drawContent();
                float floatValue = ((SnapshotMutableFloatStateImpl) cursorState.c).getFloatValue();
                // A zero value skips the line entirely; any other value is passed through to the
                // draw call.
                if (floatValue != 0.0f) {
                    long selection = textValue.b;
                    int rangeDefault = y2.d0_2.c;
                    // The selection start sits in the high 32 bits of the packed range, and it is
                    // mapped into transformed text before the cursor rectangle is looked up.
                    int selectionStart = (int) (selection >> 32);
                    OffsetMapping transformMapping = (OffsetMapping) offsetMapping;
                    int originalToTransformed = transformMapping.originalToTransformed(selectionStart);
                    LayoutResultProxy layoutResult = textLayoutState.getLayoutResult();
                    w1.c_2 cursorRect;
                    if (layoutResult == null) {
                        // Without a layout result the cursor gets an all-zero rectangle, so
                        // drawing still goes ahead.
                        cursorRect = new w1.c_2(0.0f, 0.0f, 0.0f, 0.0f);
                    } else {
                        cursorRect = layoutResult.value.c(originalToTransformed);
                    }
                    // The pixel width is the floor of the converted width, but never below 1: at
                    // density 2.625 the value 2 becomes 5.25 and then 5, and at density 0.5 it
                    // becomes 1.0 and stays 1.
                    float floor = (float) Math.floor(contentDrawScope.toPx_0680j_4(CursorDefaults.DefaultCursorWidth));
                    float cursorWidth = 1.0f;
                    if (!(floor < 1.0f)) {
                        cursorWidth = floor;
                    }
                    float cursorLeft = cursorRect.a;
                    long size = contentDrawScope.getSize_NH_jbRc();
                    float width = Float.intBitsToFloat((int) (size >> 32));
                    float halfWidth = cursorWidth / 2;
                    float cursorX = cursorLeft + halfWidth;
                    // Clamps the centre so the whole stroke stays inside the drawn width. The
                    // upper bound is applied first, so when the node is narrower than the stroke,
                    // the lower bound wins. Example: stroke 5, left 100.3 and node width 300 give
                    // 102.8, which is under 297.5, and the odd-width rule then yields 102.5.
                    if (cursorX > (width - halfWidth)) {
                        cursorX = width - halfWidth;
                    }
                    if (cursorX < halfWidth) {
                        cursorX = halfWidth;
                    }
                    // Odd widths are centred on a half pixel so the line stays sharp
                    float centerX = (int) cursorWidth % 2 == 1 ? 0.5f + ((float) Math.floor(cursorX)) : (float) Math.rint(cursorX);
                    long xBits = Float.floatToRawIntBits(centerX);
                    // Both ends share centerX in the high 32 float bits, while cursorRect.b and
                    // cursorRect.d supply the low 32 bits, which gives a vertical line.
                    long start = (xBits << 32) | (Float.floatToRawIntBits(cursorRect.b) & 4294967295L);
                    long xBits2 = Float.floatToRawIntBits(centerX);
                    z1.e_2.D(contentDrawScope, solidColor, start, (xBits2 << 32) | (Float.floatToRawIntBits(cursorRect.d) & 4294967295L), cursorWidth, 0, null, floatValue, null, 0, 432, null);
                }
                return unitResult;
            case 1:
                Ref.BooleanRef handled = (Ref.BooleanRef) adapterValue;
                ArrayList entries = (ArrayList) mappingValue;
                Ref.IntRef nextIndex = (Ref.IntRef) stateValue;
                i5.f target = (i5.f) layoutValue;
                Bundle bundle = (Bundle) brushValue;
                Intrinsics.checkNotNullParameter((NavBackStackEntry) arg, "entry");
                // Set before any lookup, so the caller sees the entry as handled even when it is
                // not in the list.
                handled.element = true;
                // Entries from nextIndex through the handled entry are passed on, and nextIndex
                // moves past it. For [A, B, C] with nextIndex 1 and entry C, the list is [B, C]
                // and nextIndex becomes 3. An entry not in the list passes kotlin.collections.CollectionsKt.emptyList() and leaves
                // nextIndex unchanged. subList throws if nextIndex exceeds indexOf + 1.
                int indexOf = entries.indexOf(arg);
                List subList = indexOf != -1 ? entries.subList(nextIndex.element, indexOf + 1) : kotlin.collections.CollectionsKt.emptyList();
                nextIndex.element = indexOf != -1 ? indexOf + 1 : nextIndex.element;
                target.a(((NavBackStackEntry) arg).c, bundle, (NavBackStackEntry) arg, subList);
                return unitResult;
            case 2:
                c3.o_2 value = (c3.o_2) stateValue;
                LegacyPlatformTextInputServiceAdapter legacyPlatformTextInputServiceAdapter = (AndroidLegacyPlatformTextInputServiceAdapter) adapterValue;
                c3.f options = (c3.f) mappingValue;
                Function1<Object, Object> valueCallback = (Function1<Object, Object>) layoutValue;
                Function1<Object, Object> actionCallback = (Function1<Object, Object>) brushValue;
                LegacyTextInputMethodRequest legacyTextInputMethodRequest = (LegacyTextInputMethodRequest) arg;
                LegacyPlatformTextInputServiceAdapter.LegacyPlatformTextInputNode node = legacyPlatformTextInputServiceAdapter.a;
                // The request receives the current value, the options and both callbacks on every
                // call.
                legacyTextInputMethodRequest.h = value;
                legacyTextInputMethodRequest.i = options;
                legacyTextInputMethodRequest.c = valueCallback;
                legacyTextInputMethodRequest.d = actionCallback;
                // With no node attached, the three fields taken from the node are set to null.
                legacyTextInputMethodRequest.e = node != null ? node.getLegacyTextFieldState() : null;
                legacyTextInputMethodRequest.f_3 = node != null ? node.getTextFieldSelectionManager() : null;
                legacyTextInputMethodRequest.g = node != null ? node.getViewConfiguration() : null;
                return unitResult;
            default:
                n5.b dragState = (n5.b) adapterValue;
                Ref.ObjectRef pendingRef = (Ref.ObjectRef) mappingValue;
                Ref.FloatRef consumedRef = (Ref.FloatRef) stateValue;
                ScrollingLogic scrollingLogic = (ScrollingLogic) layoutValue;
                Ref.BooleanRef changedRef = (Ref.BooleanRef) brushValue;
                float delta = ((Number) arg).floatValue();
                // A null result means no item was taken; then nothing is applied and false is
                // returned.
                v.j0_2 next = n5.b.h((Channel) dragState.f);
                if (next != null) {
                    dragState.i(next);
                    // The new item is merged into the pending one, and the merged value's a goes
                    // through ScrollingLogic.d and then h.
                    v.j0_2 combined = ((v.j0_2) pendingRef.element).a(next);
                    pendingRef.element = combined;
                    float consumed = scrollingLogic.h(scrollingLogic.d(combined.a));
                    consumedRef.element = consumed;
                    // changedRef is the negation of v.i0_2.a applied to consumed minus delta.
                    changedRef.element = !v.i0_2.a(consumed - delta);
                }
                if (next == null) {
                    result = false;
                }
                // True when an item was taken from the channel, and false otherwise.
                return Boolean.valueOf(result);
        }
    }
}
