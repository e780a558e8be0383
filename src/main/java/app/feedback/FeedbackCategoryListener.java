/*
 * Turns the checked category radio button into its localized label, stores it in the activity's
 * draft and then lets the activity re-evaluate submission.
 */
package app.feedback;

import com.obsator.R;

import android.widget.RadioGroup;

import com.obsator.page.feedback.FeedbackActivity;

public final class FeedbackCategoryListener implements RadioGroup.OnCheckedChangeListener {
    public final FeedbackActivity activity;

    public FeedbackCategoryListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        int radio_game_boosting = R.id.radio_game_boosting;
        FeedbackActivity activity = this.activity;
        String category;
        if (checkedId == radio_game_boosting) {
            category = activity.getString(R.string.game_boosting_issue);
        } else if (checkedId == R.id.radio_cant_find_game) {
            category = activity.getString(R.string.cant_find_game);
        } else if (checkedId == R.id.radio_others) {
            category = activity.getString(R.string.others);
        } else if (checkedId == R.id.radio_suggestions) {
            category = activity.getString(R.string.suggestions);
        } else {
            // Any other id yields an empty category; RadioGroup passes -1 after clearCheck, so
            // FeedbackTask's form reset lands here.
            category = "";
        }
        activity.draft = category;
        // Runs after every change, so submission is re-evaluated with the new draft value.
        activity.updateSubmitState();
    }
}
