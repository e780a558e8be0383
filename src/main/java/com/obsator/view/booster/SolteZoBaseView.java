/*
 * Serves as the shared base for the booster status panels. It owns lazily resolved handles to the
 * common child views, holds the game info and view model that outside code sets, and reports an
 * idle status by default. Subclasses call setContentView from their constructors to inflate their
 * own layout into this frame. The typed getters read a delegate and cast its value to the expected
 * widget type.
 */
package com.obsator.view.booster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.ui.booster.SolteZoViewLookup;
import app.serviceinfo.BoosterStatus;
import viewmodel.BoostGameViewModel;

import com.obsator.booster.SolteZoStatus$Idle;
import com.obsator.booster.ServiceGameInfo;

import eo.a_2;
import kotlin.Lazy;

@StabilityInferred(parameters = 0)
public abstract class SolteZoBaseView extends FrameLayout {
    /**
     * Each delegate is built in the constructor but yields its view only when getValue is first
     * called through the matching getter.
     */
    public final Lazy bottomPartContainer$delegate;
    public final Lazy bottomNotice$delegate;
    /**
     * Null until setBoostGameViewModel is called; this class only stores and returns it.
     */
    public BoostGameViewModel boostGameViewModel;
    public final Lazy button$delegate;
    public final Lazy buttonText$delegate;
    public final Lazy desc$delegate;
    public final Lazy icon$delegate;
    public final Lazy selectNodeContainer$delegate;
    public final Lazy selectNodeIv$delegate;
    public final Lazy selectNodeTv$delegate;
    /**
     * Null until setServiceGameInfo is called; outside code sets it, never this class.
     */
    public ServiceGameInfo serviceGameInfo;
    public final Lazy title$delegate;

    public SolteZoBaseView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Child views are resolved lazily; the index selects which view the lookup finds
        this.bottomPartContainer$delegate = a_2.d(new SolteZoViewLookup(this, 0));
        this.selectNodeContainer$delegate = a_2.d(new SolteZoViewLookup(this, 1));
        this.selectNodeTv$delegate = a_2.d(new SolteZoViewLookup(this, 2));
        this.selectNodeIv$delegate = a_2.d(new SolteZoViewLookup(this, 3));
        this.icon$delegate = a_2.d(new SolteZoViewLookup(this, 4));
        this.title$delegate = a_2.d(new SolteZoViewLookup(this, 5));
        this.desc$delegate = a_2.d(new SolteZoViewLookup(this, 6));
        this.button$delegate = a_2.d(new SolteZoViewLookup(this, 7));
        this.buttonText$delegate = a_2.d(new SolteZoViewLookup(this, 8));
        this.bottomNotice$delegate = a_2.d(new SolteZoViewLookup(this, 9));
    }

    public SolteZoBaseView(Context context) {
        this(context, null, 0);
    }

    public SolteZoBaseView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final BoostGameViewModel getBoostGameViewModel() {
        return this.boostGameViewModel;
    }

    public final LinearLayout getBottomPartContainer() {
        // The cast assumes the lookup for index 0 yields a LinearLayout; any other type throws
        // ClassCastException, and a null value passes through as null.
        Object value = this.bottomPartContainer$delegate.getValue();
        return (LinearLayout) value;
    }

    public final TextView getBottomNotice() {
        Object value = this.bottomNotice$delegate.getValue();
        return (TextView) value;
    }

    public final View getButton() {
        Object value = this.button$delegate.getValue();
        return (View) value;
    }

    public final TextView getButtonText() {
        Object value = this.buttonText$delegate.getValue();
        return (TextView) value;
    }

    public final TextView getDesc() {
        Object value = this.desc$delegate.getValue();
        return (TextView) value;
    }

    /**
     * Not final, so a subclass may report another status; SolteZoBaseView itself returns the idle
     * singleton.
     */
    public BoosterStatus getSolteZoStatus() {
        return SolteZoStatus$Idle.INSTANCE;
    }

    public final ImageView getIcon() {
        Object value = this.icon$delegate.getValue();
        return (ImageView) value;
    }

    public final LinearLayout getSelectNodeContainer() {
        Object value = this.selectNodeContainer$delegate.getValue();
        return (LinearLayout) value;
    }

    public final ImageView getSelectNodeIv() {
        Object value = this.selectNodeIv$delegate.getValue();
        return (ImageView) value;
    }

    public final TextView getSelectNodeTv() {
        Object value = this.selectNodeTv$delegate.getValue();
        return (TextView) value;
    }

    public final ServiceGameInfo getServiceGameInfo() {
        return this.serviceGameInfo;
    }

    public final TextView getTitle() {
        Object value = this.title$delegate.getValue();
        return (TextView) value;
    }

    public final void setBoostGameViewModel(BoostGameViewModel boostGameViewModel) {
        this.boostGameViewModel = boostGameViewModel;
    }

    /**
     * Inflates the given layout as children of this frame, because a non-null root means attach.
     * It then sets MATCH_PARENT (-1) for width and height so the panel fills its parent. Calling
     * it twice appends a second copy of the layout.
     */
    public void setContentView(int i) {
        LayoutInflater.from(getContext()).inflate(i, this);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    }

    public final void setServiceGameInfo(ServiceGameInfo serviceGameInfo2) {
        this.serviceGameInfo = serviceGameInfo2;
    }
}
