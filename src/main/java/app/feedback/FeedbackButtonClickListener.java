/*
 * Handles clicks on the feedback page's send controls, with kind choosing the behaviour. Kind 0
 * checks the form, briefly shows the send button as pressed, starts the background upload at most
 * once while a send is in progress, and reports a click event. Any other kind re-dispatches a
 * click to the send button, but only when no send is running and the form is valid.
 */
package app.feedback;

import com.obsator.R;

import android.view.View;

import analytics.ActionType;
import analytics.EventType;
import analytics.PageType;
import analytics.Reporter;
import report.EventMapBuilder;
import app.toast.ToastCompat;

import com.dallevex.mtp.hyns.NsCompositeAdapter;
import com.obsator.page.feedback.FeedbackActivity;

public final class FeedbackButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackButtonClickListener(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedbackActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    if (activity.isFormValid()) {
                        activity.getSendButton().setPressed(true);
                        // FeedbackTask kind 0 clears the pressed look after 100 ms, so the tap is
                        // visible even when a send is already running.
                        activity.getSendButton().postDelayed(new FeedbackTask(activity, 0), 100L);
                        // isSending keeps repeated taps from starting a second upload thread; it
                        // is set before the thread starts and cleared again by FeedbackTask kind
                        // 2.
                        if (!activity.isSending) {
                            activity.isSending = true;
                            activity.updateSubmitState();
                            activity.setInputEnabled(false);
                            // FeedbackTask kind 1 reads the fields, compresses images and calls
                            // the sender off the UI thread.
                            new Thread(new FeedbackTask(activity, 1)).start();
                        }
                    } else {
                        ToastCompat.show(activity, activity.getString(R.string.please_fill_required_fields));
                    }
                    // The event is reported for every tap, whether or not the form was valid, so
                    // rejected attempts are counted as clicks too.
                    NsCompositeAdapter reportContext = activity.reportContext;
                    String pageId = (String) reportContext.pageId;
                    PageType pageType = (PageType) reportContext.pageType;
                    Reporter.report("dt_clck/feedback/send",
                            EventMapBuilder.build(pageId, ActionType.send, EventType.click, pageType, ""));
                    return;
                }
            default:
                // The container forwards clicks to the send button while idle
                if (!activity.isSending && activity.isFormValid()) {
                    activity.getSendButton().performClick();
                }
                return;
        }
    }
}
