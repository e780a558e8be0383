package app.click;

import android.widget.Toast;

import com.obsator.page.feedback.FeedbackActivity;

/**
 * Runs one of many unrelated small tasks chosen by kind; firstArg and secondArg are cast per kind,
 * so a kind paired with arguments of other types fails with ClassCastException when run.
 */
public final class TaskRunnable implements Runnable{
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.firstArg = a;
        this.secondArg = b;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                FeedbackActivity feedbackActivity = (FeedbackActivity) firstArg;
                Exception exc = (Exception) secondArg;
                int i = FeedbackActivity.initialIndex;
                int errorRes = com.obsator.R.string.file_processing_error;
                String message = exc.getMessage();
                // A null exception message is shown as "Unknown error" instead of "null".
                String errorText = feedbackActivity.getString(errorRes, message == null ? "Unknown error" : message);
                // Sending is cleared before the submit state is recomputed, so the submit control
                // reflects that sending has stopped.
                feedbackActivity.sending = false;
                feedbackActivity.updateSubmitState();
                feedbackActivity.setInputEnabled(true);
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText(feedbackActivity, feedbackActivity.getString(com.obsator.R.string.feedback_send_failed, errorText), 1).show();
                break;
            }
        }
    }
}
