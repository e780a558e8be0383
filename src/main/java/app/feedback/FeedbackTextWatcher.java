/*
 * Enforces the length limits of the two feedback text fields. After every edit it writes the
 * current length as count/limit into the matching counter label, colours it red over the limit and
 * gray otherwise, and cuts the text back to the limit. It then asks the activity to refresh its
 * submit state. The counter labels are reached through Lazy values on the activity, and the
 * before-change and on-change callbacks do no work.
 */
package app.feedback;

import com.obsator.R;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.obsator.page.feedback.FeedbackActivity;

import kotlin.Lazy;

/**
 * Updates the character counter of the details (kind 0, max 600) or contact (max 200) field.
 */
public final class FeedbackTextWatcher implements TextWatcher {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackTextWatcher(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void onDetailsBeforeChange(int i, int i1, int i2, CharSequence sequence) {}

    private final void onDetailsTextChange(int i, int i1, int i2, CharSequence sequence) {}

    private final void onContactBeforeChange(int i, int i1, int i2, CharSequence sequence) {}

    private final void onContactTextChange(int i, int i1, int i2, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0:
                {
                    FeedbackActivity activity = this.activity;
                    // Kotlin Lazy computes the counter view on the first getValue and returns that
                    // same view on later calls.
                    Lazy countView = activity.getDescriptionCountView();
                    int length;
                    // A null Editable counts as length 0, so the label reads 0/600.
                    if (editable != null) {
                        length = editable.length();
                    } else {
                        length = 0;
                    }
                    Object label = countView.getValue();
                    ((TextView) label).setText(length + "/600");
                    Object labelForColor = countView.getValue();
                    ((TextView) labelForColor).setTextColor(length > 600 ? activity.getColor(R.color.red) : activity.getColor(R.color.gray));
                    // Deleting from index 600 to the end keeps the first 600 characters; that edit
                    // calls afterTextChanged again, which then shows a gray 600/600.
                    if (length > 600 && editable != null) {
                        editable.delete(600, length);
                    }
                    // Runs on every edit, including the nested call caused by truncation.
                    activity.updateSubmitState();
                    return;
                }
            default:
                {
                    FeedbackActivity activity = this.activity;
                    Lazy countView = activity.getContactCountView();
                    int length;
                    if (editable != null) {
                        length = editable.length();
                    } else {
                        length = 0;
                    }
                    Object label = countView.getValue();
                    ((TextView) label).setText(length + "/200");
                    Object labelForColor = countView.getValue();
                    ((TextView) labelForColor).setTextColor(length > 200 ? activity.getColor(R.color.red) : activity.getColor(R.color.gray));
                    // For 250 characters, positions 200 to 249 are removed and the nested call
                    // shows a gray 200/200.
                    if (length > 200 && editable != null) {
                        editable.delete(200, length);
                    }
                    activity.updateSubmitState();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
        int kind = this.kind;
    }
}
