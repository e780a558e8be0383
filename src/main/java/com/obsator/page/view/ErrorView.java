/*
 * A LinearLayout that inflates pz_view_network_error into itself. It exposes setters for the
 * message, the button label and the retry callback. The shorter constructors route through the
 * default-argument constructor to the three-argument one, which performs the inflation and view
 * binding.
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
public final class ErrorView extends LinearLayout {
    public final TextView errorText;
    public final Button retryButton;

    public ErrorView(Context context) {
        // Mask 6 passes a null attribute set and style 0.
        this(context, null, 0, 6, null);
    }

    public ErrorView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the attribute set and uses style 0.
        this(context, attributeSet, 0, 4, null);
    }

    public ErrorView(Context context, AttributeSet attributeSet, int defaultInt) {
        super(context, attributeSet, defaultInt);
        // Only this constructor checks context, and every other constructor reaches it.
        Intrinsics.checkNotNullParameter(context, "context");

        // The layout is attached to this view, so the lookups below find its children.
        LayoutInflater.from(context).inflate(R.layout.pz_view_network_error, this, true);

        View findViewById = findViewById(R.id.ivErrorIcon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;

        // Each lookup throws through the null check if the id is missing from the inflated layout.
        View findViewById2 = findViewById(R.id.tvErrorText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        errorText = (TextView) findViewById2;

        View findViewById3 = findViewById(R.id.btnRetry);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        retryButton = (Button) findViewById3;
    }

    public ErrorView(Context context, AttributeSet attributeSet, int i, int label, DefaultConstructorMarker marker) {
        // Bit 2 of label replaces attributeSet with null, and bit 4 replaces the style with 0.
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
        // Passes 1 where EmptyMatchView passes 0; setting a listener replaces any earlier one on
        // the button.
        RetryClickListener listener = new RetryClickListener(callback, 1);
        retryButton.setOnClickListener(listener);
    }
}
