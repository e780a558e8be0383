/*
 * Resolves one child view of a PZMeUserInfoView by a fixed index on each invoke, acting as a
 * Kotlin no-argument function. Indexes 0 to 3 give the avatar, user name, hint text and hint
 * arrow. Index 4 and every other value give the copy icon.
 */
package app.booster.ui2;

import com.obsator.R;
import com.obsator.view.PZMeUserInfoView;

public final class PZMeUserInfoViewProvider implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final PZMeUserInfoView view;

    public PZMeUserInfoViewProvider(PZMeUserInfoView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = index;
        PZMeUserInfoView v = view;
        switch (i) {
            case 0:
                {
                    int flag = PZMeUserInfoView.defaultFlag;
                    return v.findViewById(R.id.iv_avatar);
                }
            case 1:
                {
                    int flag = PZMeUserInfoView.defaultFlag;
                    return v.findViewById(R.id.tv_user_name);
                }
            case 2:
                {
                    int flag = PZMeUserInfoView.defaultFlag;
                    return v.findViewById(R.id.tv_user_hint);
                }
            case 3:
                {
                    int flag = PZMeUserInfoView.defaultFlag;
                    return v.findViewById(R.id.iv_hint_arrow);
                }
            // Default for index 4 and any out-of-range value, so a wrong index silently returns
            // the copy icon; the result is null if the layout has no such id.
            default:
                {
                    int flag = PZMeUserInfoView.defaultFlag;
                    return v.findViewById(R.id.iv_copy);
                }
        }
    }
}
