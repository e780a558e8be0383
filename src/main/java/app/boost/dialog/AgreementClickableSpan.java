/*
 * Marks a run of text as a link drawn in the app's main color with no underline, and runs the
 * given action when the text is tapped.
 */
package app.boost.dialog;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.obsator.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickableSpan extends ClickableSpan {

    public final Function0 action;

    public final Activity activity;

    public AgreementClickableSpan(Function0 action, Activity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        // The tapped view is only null-checked; the action is called with no arguments and its
        // result is ignored.
        this.action.invoke();
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The default link styling is applied first and then overridden, so calling super
        // afterwards would bring back the default color and underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.activity.getColor(R.color.main_color));
        textPaint.setUnderlineText(false);
    }
}
