/*
 * Supplies the menu position and filter for a pointer-triggered context menu. calculateAnchorRect
 * asks offsetProvider for a rect and falls back to the last good rect, which starts as ZERO, when
 * the node is detached or the provider returns null. createModifier returns the value of
 * anchorState, a state built from a DeferredAction on this node. onAttach and onDetach publish the
 * attach state and owner into the shared PointerParams.
 */
package app.compose.menu;

import androidx.compose.runtime.i0;

import app.continuation.OffsetProvider;
import app.minigame.DeferredAction;
import app.state.value.Coordinates;
import app.vip.subscription.cancel.SizeSpec;

import kotlinx.coroutines.Job;

import menufilter.ContextMenuFilter;

import node.LayoutMarker;
import node.LayoutNodeBase;

import pointer.PointerParams;

import contextmenu.ContextMenuProvider;

import geometry.AdSize2;

import selection.Placement;

public final class ContextMenuPointerNode extends LayoutNodeBase implements LayoutMarker, ContextMenuProvider {
    public Job job;
    public PointerParams params;
    public SizeSpec sizeSpec;
    public Placement placement;
    public OffsetProvider offsetProvider;
    public final i0 anchorState;
    /**
     * Last rect offsetProvider returned; until one arrives it is AdSize2.ZERO, so offsets are the
     * origin of ZERO.
     */
    public AdSize2 cachedOffset;

    public ContextMenuPointerNode(PointerParams params, SizeSpec sizeSpec, Placement placement, OffsetProvider offsetProvider) {
        this.params = params;
        this.sizeSpec = sizeSpec;
        this.placement = placement;
        this.offsetProvider = offsetProvider;

        this.anchorState = androidx.compose.runtime.k.q(new DeferredAction(this, 5));
        this.cachedOffset = AdSize2.ZERO;
    }

    @Override
    public final long calculateOffset(Coordinates layoutCoordinates) {
        // Origin of the anchor rect, so while detached it reports the cached rect's origin.
        return calculateAnchorRect(layoutCoordinates).origin();
    }

    @Override
    public final AdSize2 calculateAnchorRect(Coordinates layoutCoordinates) {
        // While detached, the provider is not called at all.
        if ( !isAttached ) {
            return cachedOffset;
        }
        AdSize2 offset = (AdSize2) offsetProvider.invoke(layoutCoordinates);
        // A null from the provider keeps the previous rect rather than replacing it.
        if (offset == null) {
            return cachedOffset;
        } else {
            cachedOffset = offset;
            return offset;
        }
    }

    @Override
    public final ContextMenuFilter createModifier() {
        return (ContextMenuFilter) ( (i0)anchorState ).getValue();
    }

    @Override
    public final void onAttach() {
        // Holders of params see this node as the owner while it is attached; onDetach sets
        // Detached and clears the owner.
        params.state = AttachState.Attached;
        params.owner = this;
    }

    @Override
    public final void onDetach() {
        params.state = AttachState.Detached;
        params.owner = null;
    }
}
