/*
 * Lazy view lookup for FeedbackActivity. Each instance is bound to one index and, when invoked,
 * finds that view by id. Indices 0 to 7 give the toolbar, the category group, the details input
 * and its counter, the contact input and its counter, the send button and the progress bar; any
 * other index gives the send button container.
 */
package app.feedback;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obsator.R;
import com.obsator.page.feedback.FeedbackActivity;

import kotlin.jvm.functions.Function0;

public final class FeedbackViewLookup implements Function0 {
    public final int index;
    public final FeedbackActivity activity;

    public FeedbackViewLookup(FeedbackActivity a, int i) {
        this.index = i;
        this.activity = a;
    }

    @Override
    public final Object invoke() {
        // findViewById runs again on every invoke; nothing is cached here.
        switch (index) {
            case 0: return (Toolbar) this.activity.findViewById(R.id.toolbar);
            case 1: return (RadioGroup) this.activity.findViewById(R.id.problem_category_group);
            case 2: return (EditText) this.activity.findViewById(R.id.details_edit_text);
            case 3: return (TextView) this.activity.findViewById(R.id.details_char_count);
            case 4: return (EditText) this.activity.findViewById(R.id.contact_edit_text);
            case 5: return (TextView) this.activity.findViewById(R.id.contact_char_count);
            case 6: return (Button) this.activity.findViewById(R.id.send_button);
            case 7: return (ProgressBar) this.activity.findViewById(R.id.send_progress_bar);
            // Any index outside 0..7, including negative ones, falls through to the send button
            // container.
            default: return (FrameLayout) this.activity.findViewById(R.id.send_button_container);
        }
    }
}
