/*
 * Shows the connecting booster state. On top of the base panel's shared view handles it adds lazy
 * handles accTv, speedAddTv and boosterBottomAccLl, then inflates the connecting layout. The
 * two-argument and one-argument constructors pass a zero style attribute and null attributes down
 * to the full constructor.
 */
package com.obsator.view.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.booster.SolteZoConnectingViewLookup;

import com.obsator.R;

import eo.a_2;
import kotlin.Lazy;

@StabilityInferred(parameters = 0)
public final class SolteZoConnectingView extends SolteZoBaseView {
    public final Lazy accTv$delegate;
    public final Lazy boosterBottomAccLl$delegate;
    public final Lazy speedAddTv$delegate;

    public SolteZoConnectingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // These delegates are created before setContentView runs, but each resolves its view only
        // when first read, so creating them early does not need the layout.
        this.accTv$delegate = a_2.d(new SolteZoConnectingViewLookup(this, 0));
        this.speedAddTv$delegate = a_2.d(new SolteZoConnectingViewLookup(this, 1));
        this.boosterBottomAccLl$delegate = a_2.d(new SolteZoConnectingViewLookup(this, 2));
        setContentView(R.layout.pz_view_game_booster_connecting_status);
    }

    public SolteZoConnectingView(Context context) {
        this(context, null, 0);
    }

    public SolteZoConnectingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * The cast throws ClassCastException if the lookup for index 0 yields something other than a
     * TextView.
     */
    private final TextView getAccTv() {
        Object value = this.accTv$delegate.getValue();
        return (TextView) value;
    }

    private final LinearLayout getBoosterBottomAccLl() {
        Object value = this.boosterBottomAccLl$delegate.getValue();
        return (LinearLayout) value;
    }

    private final TextView getSpeedAddTv() {
        Object value = this.speedAddTv$delegate.getValue();
        return (TextView) value;
    }
}
