package androidx.activity;

import com.obsator.page.feedback.FeedbackActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed feedback upload, told to the feedback screen: g kind 8 (the upload listener's failure)
 * posts it as app.task5.DispatchTask kind 14, which runs it on the FeedbackActivity that is still
 * sending. The screen resets its send state and shows the reason: the server's message with the
 * code (the reason's wording is chosen here).
 */
public final class n2_2 implements Function1<FeedbackActivity, Unit> {
    public final int code;
    public final String message;

    public n2_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public Unit invoke(FeedbackActivity activity) {
        activity.onSendFailed(message + " (" + code + ")");
        return Unit.INSTANCE;
    }
}
