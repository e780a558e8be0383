/*
 * Runs one step of the feedback send flow, chosen by kind. Kind 0 releases the send button's
 * pressed look, and kind 1 runs on a worker thread, reading the fields and handing category,
 * content and images to FeedbackSender with a FeedbackSendCallback. Kind 2 clears the sending
 * flag, shows a success toast and schedules kind 3 one second later on the main looper. Kind 3 and
 * any other kind clear the form and finish the activity.
 */
package app.feedback;

import com.obsator.R;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.Toast;

import app.click.TaskRunnable;
import app.log.Logger2;
import app.monitor.AppUtils;

import com.dallevex.mtp.feedback.FeedbackSender;
import com.obsator.page.feedback.FeedbackActivity;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class FeedbackTask implements Runnable {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackTask(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        FeedbackActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    activity.getSendButton().setPressed(false);
                    return;
                }
            case 1:
                {
                    // Runs on a background thread
                    FeedbackActivity feedbackActivity = this.activity;
                    Logger2 logger = feedbackActivity.logger;
                    try {
                        // Both fields are trimmed of surrounding whitespace; Kotlin trim returns a
                        // CharSequence, hence the extra toString.
                        String details = StringsKt.trim(feedbackActivity.getDetailsEditText().getText().toString()).toString();
                        String contact = StringsKt.trim(feedbackActivity.getContactEditText().getText().toString()).toString();
                        logger.log(4, "title = " + feedbackActivity.selectedCategory + " , details = " + details + " , contact = " + contact);
                        long startTime = System.currentTimeMillis();
                        // An empty list is passed in; the returned string becomes the images
                        // argument of the send.
                        String images = AppUtils.compressImages(feedbackActivity, new ArrayList<>());
                        // Content is a fixed pz_ line, then contact, then details, one per line;
                        // contact me and details Hi give pz_\nme\nHi.
                        String content = "pz_\n" + contact + "\n" + details;
                        logger.log(4, "title = " + feedbackActivity.selectedCategory + " , details = " + details + " , contact = " + contact);
                        long compressEndTime = System.currentTimeMillis();
                        // The cost is read from the clock again when logged, so it can be slightly
                        // larger than compressEndTime minus startTime.
                        logger.log(4, "doFeedbackSend, compressImageAndImages cost: "
                                + (System.currentTimeMillis() - startTime) + ")");
                        FeedbackSendCallback callback = new FeedbackSendCallback(feedbackActivity, startTime, compressEndTime);
                        FeedbackSender.INSTANCE.send(feedbackActivity.selectedCategory, content, images, callback);
                    } catch (Exception e) {
                        // Any exception in this block is logged and then handed to the UI thread
                        // through TaskRunnable kind 13 with the exception.
                        logger.error("Error in sendFeedback background thread: " + e.getMessage());
                        feedbackActivity.runOnUiThread(new TaskRunnable(13, feedbackActivity, e));
                    }
                    return;
                }
            case 2:
                {
                    // Clearing isSending lets FeedbackButtonClickListener start a new send again.
                    activity.isSending = false;
                    activity.updateSubmitState();
                    Toast.makeText(activity, activity.getString(R.string.feedback_sent_successfully), 0).show();
                    // The one-second delay keeps the page open while the toast shows, before kind
                    // 3 resets the form and finishes.
                    new Handler(Looper.getMainLooper()).postDelayed(new FeedbackTask(activity, 3), 1000L);
                    return;
                }
            default:
                {
                    activity.selectedCategory = "";
                    // clearCheck also calls FeedbackCategoryListener with -1, which sets the draft
                    // to an empty string.
                    activity.getCategoryGroup().clearCheck();
                    Editable detailsText = activity.getDetailsEditText().getText();
                    // Each Editable is null-checked before it is cleared.
                    if (detailsText != null) {
                        detailsText.clear();
                    }
                    Editable contactText = activity.getContactEditText().getText();
                    if (contactText != null) {
                        contactText.clear();
                    }
                    activity.updateSubmitState();
                    activity.finish();
                    return;
                }
        }
    }
}
