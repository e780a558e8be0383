/*
 * Each call runs a fresh findViewById on the activity and returns one of nine views: kinds 0 to 7
 * map to the toolbar, category group, details field and counter, contact field and counter, send
 * button and progress bar. The lookup returns null when the id is not in the current layout, so it
 * should be invoked only after the content view is set.
 */
package app.feedback;

import com.obsator.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obsator.page.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the feedback page views, selected by kind.
 */
public final class FeedbackViewFinder implements Function0 {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackViewFinder(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Only findViewById is used, so the activity is held by its AppCompatActivity type.
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                return (Toolbar) activity.findViewById(R.id.toolbar);
            case 1:
                return (RadioGroup) activity.findViewById(R.id.problem_category_group);
            case 2:
                return (EditText) activity.findViewById(R.id.details_edit_text);
            case 3:
                return (TextView) activity.findViewById(R.id.details_char_count);
            case 4:
                return (EditText) activity.findViewById(R.id.contact_edit_text);
            case 5:
                return (TextView) activity.findViewById(R.id.contact_char_count);
            case 6:
                return (Button) activity.findViewById(R.id.send_button);
            case 7:
                return (ProgressBar) activity.findViewById(R.id.send_progress_bar);
            default:
                // Any kind outside 0 to 7, including negative values, falls through to the send
                // button container.
                return (FrameLayout) activity.findViewById(R.id.send_button_container);
        }
    }
}
