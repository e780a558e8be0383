/*
 * Shows the idea booster state by inflating its status layout into the base panel. Being
 * non-final, it also serves as the parent of the close and fail views, which reuse this layout.
 */
package com.obsator.view.booster;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.runtime.internal.StabilityInferred;

import com.obsator.R;

@StabilityInferred(parameters = 0)
public class SolteZoIdeaView extends SolteZoBaseView {
    public SolteZoIdeaView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        setContentView(R.layout.pz_view_game_booster_idea_status);
    }

    public SolteZoIdeaView(Context context) {
        this(context, null, 0);
    }

    public SolteZoIdeaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
}
