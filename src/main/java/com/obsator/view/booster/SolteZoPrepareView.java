/*
 * Shows the prepare booster state: the constructor lets the base panel create its lazy view
 * handles, then inflates the prepare-status layout through setContentView, which makes the panel
 * fill its parent.
 */
package com.obsator.view.booster;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.obsator.R;

@StabilityInferred(parameters = 0)
public final class SolteZoPrepareView extends SolteZoBaseView {
    public SolteZoPrepareView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setContentView(R.layout.pz_view_game_booster_prepare_status);
    }

    public SolteZoPrepareView(Context context) {
        this(context, null, 0);
    }

    public SolteZoPrepareView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
