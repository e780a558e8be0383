package app.banner;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Retry clicks: kind 0 (EmptyMatchView) and 1 (ErrorView) invoke the action. Kinds 2 and above
 * (BidMachine privacy views), which nothing builds, are set aside unchanged in ClickDispatcherRoles.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Function0 action;

    public ClickDispatcher(int i, Function0 action) {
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
        }
    }
}
