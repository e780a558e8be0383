// Roles of ClickDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.banner;

import android.view.View;

import com.obsator.page.view.EmptyMatchView;
import com.obsator.page.view.ErrorView;

import io.bidmachine.rendering.internal.view.privacy.c_2;

import kotlin.jvm.functions.Function0;

public final class ClickDispatcherRoles implements View.OnClickListener {

    public final int kind;
    public final Function0 action;

    public ClickDispatcherRoles(int i, Function0 action) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Function0 action = this.action;

        // Kinds 0 and 1 both just invoke action, which must therefore be non-null.
        switch (kind) {
            case 0:
                action.invoke();
                return;

            case 1:
                action.invoke();
                return;

            case 2:
                c_2.d(action, view);
                return;

            // Every kind above 2 ends up here, passing action and the view to c_2.c.
            default:
                c_2.c(action, view);
                return;
        }
    }
}
