/*
 * Shows a boost button as a fixed 81x32dp text view with centered bold text. Its look and click
 * handler follow a StateItem held in lazily created live data. setState pushes a new state, and
 * initLiveData must be called with an activity for changes to be applied. Each change sets the
 * background, text, colour and a BoostButtonClickListener according to the state's ordinal.
 */
package com.obsator.view;

import app.click.BoostButtonClickListener;
import viewhelper.ClickListener;
import app.click.StateItem;
import app.soltezo.SolteZoManager;
import app.ui.delegates.LazyDefaultsFactory;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.emoji2.text.flatbuffer.a_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obsator.R;
import com.obsator.base.BaseActivity;
import com.obsator.booster.ServiceGameInfo;

import kotlin.Lazy;
import kotlin.LazyKt;

import units.LooperHolder;

@StabilityInferred(parameters = 0)
public final class PZBoostButton extends AppCompatTextView {
   public static final int $stable = 0;
   public String label;
   /**
    * Created on first access by LazyDefaultsFactory, so setState and initLiveData share the same
    * live data instance.
    */
   public final Lazy stateLiveDataLazy;
   public ClickListener clickListener;
   public SolteZoManager stateHandler;
   public ServiceGameInfo gameInfo;

   public PZBoostButton(Context context) {
      this(context, null, 0);
   }

   public PZBoostButton(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   /**
    * Gravity 17 is Gravity.CENTER and style 1 is Typeface.BOLD. The label starts empty.
    */
   public PZBoostButton(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.stateLiveDataLazy = LazyKt.lazy(new LazyDefaultsFactory(2));
      this.label = "";
      this.setWidth(LooperHolder.dp(context, 81));
      this.setHeight(LooperHolder.dp(context, 32));
      this.setGravity(17);
      this.setTypeface(Typeface.defaultFromStyle(1));
   }

   private final MutableLiveData<StateItem> getMStateLiveData() {
      return (MutableLiveData)stateLiveDataLazy.getValue();
   }

   /**
    * The observer is tied to the activity's lifecycle, so restyling happens only while the
    * activity is active. LiveData delivers the latest state set before observation once
    * observation begins.
    */
   public final void initLiveData(BaseActivity activity) {
      this.getMStateLiveData().observe(activity, new Observer<StateItem>() {
         @Override
         public final void onChanged(StateItem value) {
            // The state's position picks the button look: 0 shows the given text, 1 download, 2 boost
            switch (value.state.ordinal()) {
               // Unlike the other two cases, this one keeps the current text size and uses a
               // different click listener variant.
               case 0:
                  String text = value.text;
                  PZBoostButton.this.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting);
                  PZBoostButton.this.setTextColor(PZBoostButton.this.getResources().getColor(R.color.main_color));
                  PZBoostButton.this.setText((CharSequence)text);
                  PZBoostButton.this.setOnClickListener(new BoostButtonClickListener(PZBoostButton.this, 1));
                  return;
               case 1:
                  PZBoostButton.this.setText(R.string.download);
                  PZBoostButton.this.setTextSize(12.0F);
                  PZBoostButton.this.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient);
                  PZBoostButton.this.setTextColor(PZBoostButton.this.getResources().getColor(R.color.white));
                  PZBoostButton.this.setOnClickListener(new BoostButtonClickListener(PZBoostButton.this, 0));
                  return;
               case 2:
                  PZBoostButton.this.setText(R.string.boost);
                  PZBoostButton.this.setTextSize(12.0F);
                  PZBoostButton.this.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient);
                  PZBoostButton.this.setTextColor(PZBoostButton.this.getResources().getColor(R.color.white));
                  PZBoostButton.this.setOnClickListener(new BoostButtonClickListener(PZBoostButton.this, 2));
                  return;
               // Any other ordinal throws, so a state enum with more than three values must get
               // its own case here.
               default:
                  throw new a_2();
            }
         }
      });
   }

   /**
    * Only stores the listener in clickListener. It is a separate overload from
    * View.setOnClickListener and does not register anything with the view.
    */
   public final void setOnClickListener(ClickListener listener) {
      this.clickListener = listener;
   }

   /**
    * Passes the state to the lazily created live data, whose observer from initLiveData restyles
    * the button.
    */
   public final void setState(StateItem state) {
      this.getMStateLiveData().j(state);
   }
}
