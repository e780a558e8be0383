/*
 * Positions a context menu from an AnchorNodeHolder. The offset is the stored offset, taken
 * relative to the layout held in the anchor's anchorState, and the anchor rect is a zero-size rect
 * at that point. The filter comes from walking the anchor node's ancestors.
 */
package app.compose.menu;

import androidx.compose.runtime.t2_2;

import app.monitor5.OffsetFactory;
import app.state.value.Coordinates;
import app.text.TextLogger;

import kotlin.KotlinNothingValueException;

import menufilter.ContextMenuFilter;

import contextmenu.ContextMenuProvider;

import geometry.AdSize2;

public final class ContextMenuAnchorProvider implements ContextMenuProvider {
    public final AnchorNodeHolder anchorNode;
    /**
     * Offset, as a long, passed to relativeOffset together with the anchor layout.
     */
    public final long offset;

    public ContextMenuAnchorProvider(AnchorNodeHolder anchorNode, long offset) {
        this.anchorNode = anchorNode;
        this.offset = offset;
    }

    @Override
    public final long calculateOffset(Coordinates layoutCoordinates) {
        t2_2 x = (t2_2) anchorNode.anchorState;
        Coordinates layout = (Coordinates) x.getValue();
        // The anchor has no layout yet, so the method logs a warning and throws instead of
        // returning a default position.
        if (layout == null) {
            TextLogger.warn("Tried to open context menu before the anchor was placed.");
            throw new KotlinNothingValueException();
        }
        return layoutCoordinates.relativeOffset(layout, this.offset);
    }

    @Override
    public final AdSize2 calculateAnchorRect(Coordinates layoutCoordinates) {
        // Zero-size rect at the computed offset; it throws in the same case as calculateOffset.
        return OffsetFactory.rectOf(calculateOffset(layoutCoordinates), 0L);
    }

    @Override
    public final ContextMenuFilter createModifier() {
        return ContextMenuModifiers.createFilterModifier(anchorNode);
    }
}
