/*
 * Click handler for the feedback screen, switching on action. Action 0 is the send button: with
 * valid input it shows a brief pressed state and, unless a send is already running, marks the
 * activity as sending, locks the inputs and launches SendFeedbackCoroutine on the IO dispatcher in
 * the activity's lifecycle scope. With invalid input it shows a toast. The send click is reported
 * to analytics in both cases. Any other action clicks the submit button when the input is valid
 * and nothing is sending.
 */
package app.feedback;

import accelerate.CutServerReporter;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.report.DialogTags;
import app.report.EventAction;
import app.report.ObsaTorReporter;
import app.toast.ToastCompat;

import com.obsator.R;
import com.obsator.page.feedback.FeedbackActivity;

import strings.StringUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FeedbackActivity activity = this.activity;
                if (activity.isInputValid()) {
                    activity.getSubmitButton().setPressed(true);
                    // FeedbackTimeoutTask is posted 100 ms later on every valid press, even when a
                    // send is already in progress.
                    activity.getSubmitButton().postDelayed(new FeedbackTimeoutTask(activity, 0), 100L);
                    // The sending flag is set synchronously before launch, so a second click that
                    // arrives before the upload ends does not start another one.
                    if (!activity.sending) {
                        long count = activity.destroyCount;
                        // destroyCount is incremented and the new value is handed to the
                        // coroutine; for example, 3 becomes 4 and 4 is passed.
                        long total = 1L + count;
                        activity.destroyCount = total;
                        String draftContact = activity.draft;
                        Editable editable = activity.getContentInput().getText();
                        String value = editable.toString();
                        CharSequence trimmed = StringUtils.trim(value);
                        String number = trimmed.toString();
                        Editable editable2 = activity.getContactInput().getText();
                        String value2 = editable2.toString();
                        CharSequence trimmed2 = StringUtils.trim(value2);
                        String number2 = trimmed2.toString();
                        Context applicationContext = activity.getApplicationContext();
                        // The UI is locked before the launch so the inputs cannot change while the
                        // coroutine reads the values captured above.
                        activity.sending = true;
                        activity.updateSubmitState();
                        activity.setInputsEnabled(false);
                        // The trimmed contact text is passed before the trimmed content text.
                        SendFeedbackCoroutine send = new SendFeedbackCoroutine(activity, applicationContext, draftContact, number2, number, total);
                        // Launching in lifecycleScope ties the coroutine to the activity
                        // lifecycle, so it is cancelled when the activity is destroyed.
                        BuildersKt.launch(
                                LifecycleOwnerKt.getLifecycleScope(activity),
                                Dispatchers.getIO(),
                                CoroutineStart.DEFAULT,
                                (scope, continuation) -> send.run(scope, continuation));
                    }
                } else {
                    ToastCompat.show(this.activity, this.activity.getString(R.string.please_fill_required_fields));
                }
                CutServerReporter reporter = activity.trackingInfo;
                ObsaTorReporter.report("dt_clck/feedback/send", com.bumptech.glide.f.A(reporter.context, DialogTags.send, EventAction.click, reporter.tracker, ""));
                return;

            default:
                FeedbackActivity f = this.activity;
                // Forwards to the submit button only when a send could start, so this path never
                // reaches the invalid-input toast.
                if (!f.sending && f.isInputValid()) {
                    f.getSubmitButton().performClick();
                }
        }
    }
}
