/*
 * Layout node that records where a context menu anchor was placed. setAnchorLayout writes the
 * latest AnchorLayout into the observable anchorState, and ContextMenuAnchorProvider reads that
 * state to position the menu. A callback element is attached once, in the constructor.
 */
package app.compose.menu;

import androidx.compose.runtime.b1;
import androidx.compose.runtime.t2_2;

import app.tracking.AnchorCallback;

import input.CallbackElement;

import node.AnchorLayout;
import node.AnchorLayoutListener;
import node.LayoutMarker;
import node.LayoutNodeBase;

import selection.Flow;

public final class AnchorNodeHolder extends LayoutNodeBase implements LayoutMarker, AnchorLayoutListener {
    public Flow source;
    /**
     * Starts as null and stays null until the first setAnchorLayout call; readers treat null as an
     * anchor that has not been placed.
     */
    public final b1 anchorState;
    /** Run before a context menu action is performed from this anchor (none: nothing runs). */
    public kotlin.jvm.functions.Function0<?> beforeAction;

    public AnchorNodeHolder(Flow source) {
        this.source = source;
        anchorState = androidx.compose.runtime.k.z(null, androidx.compose.runtime.h.e);
        attachElement(new CallbackElement(null, null, new AnchorCallback(this, 2)));
    }

    @Override
    public final void setAnchorLayout(AnchorLayout anchorLayout) {
        ((t2_2) anchorState).setValue(anchorLayout);
    }
}
