package app.monitor5;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;

import io.bidmachine.SessionView;

/**
 * A success listener whose role is chosen by kind. Kind 12 is the ad SDK's App Set ID request
 * (io.bidmachine.InitTask): a developer-scope id is kept in the session. Other kinds are their
 * callers' to add.
 */
public final class oa implements OnSuccessListener {
    public final Object target;
    public final int kind;

    public oa(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 12) {
            AppSetIdInfo info = (AppSetIdInfo) result;
            if (info != null && info.getScope() == AppSetIdInfo.SCOPE_DEVELOPER) {
                ((SessionView) target).appSetId = info.getId();
            }
        }
    }
}
