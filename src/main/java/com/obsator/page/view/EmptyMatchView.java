/*
 * A LinearLayout that inflates pz_view_empty_match into itself. It exposes setters for the message
 * text, the button label and the retry callback. The one- and two-argument constructors pass
 * through the Kotlin default-argument constructor into the three-argument one, which inflates the
 * layout and binds the views once.
 */
package com.obsator.page.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.obsator.R;

import listener.RetryClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class EmptyMatchView extends LinearLayout {
    /**
     * Both fields are assigned once in the constructor and reused by the setters.
     */
    public final TextView errorText;
    public final Button retryButton;

    public EmptyMatchView(Context context) {
        // Mask 6 makes the default-argument constructor pass a null attribute set and style 0.
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EmptyMatchView(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces only the style with 0 and keeps the given attribute set.
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public EmptyMatchView(Context context, AttributeSet attributeSet, int defaultInt) {
        super(context, attributeSet, defaultInt);
        Intrinsics.checkNotNullParameter(context, "context");

        // attachToRoot true adds the layout's views as children of this view, so the findViewById
        // calls below search inside it.
        LayoutInflater.from(context).inflate(R.layout.pz_view_empty_match, this, true);

        View findViewById = findViewById(R.id.ivErrorIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;

        // The null check throws if the inflated layout lacks the id, so the fields are never null
        // after construction.
        View findViewById2 = findViewById(R.id.tvErrorText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        errorText = (TextView) findViewById2;

        View findViewById3 = findViewById(R.id.btnRetry);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        retryButton = (Button) findViewById3;
    }

    public /* synthetic */ EmptyMatchView(Context context, AttributeSet attributeSet, int i, int label, DefaultConstructorMarker marker) {
        // Example: label 6 turns the call into (context, null, 0); label 4 keeps attributeSet and
        // sets the style to 0.
        this(context, (label & 2) != 0 ? null : attributeSet, (label & 4) != 0 ? 0 : i);
    }

    public final void setErrorText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        errorText.setText(text);
    }

    public final void setBtnText(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        retryButton.setText(text);
    }

    public final void setOnRetryClickListener(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The button holds one click listener, so each call replaces the previous callback.
        RetryClickListener listener = new RetryClickListener(callback, 0);
        retryButton.setOnClickListener(listener);
    }
}
