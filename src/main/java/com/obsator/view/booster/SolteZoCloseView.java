/*
 * Shows the closed booster state with the idea-status layout and behaviour inherited unchanged
 * from SolteZoIdeaView; its three constructors only forward to the parent's.
 */
package com.obsator.view.booster;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SolteZoCloseView extends SolteZoIdeaView {
    public SolteZoCloseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public SolteZoCloseView(Context context) {
        this(context, null, 0);
    }

    public SolteZoCloseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
