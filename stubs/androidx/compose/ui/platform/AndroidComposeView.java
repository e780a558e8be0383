// Stand-in: Jetpack Compose UI's AndroidComposeView (the view that hosts a composition). Compose is
// not served: this view group holds no composition and lays out no children.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.ViewGroup;

public class AndroidComposeView extends ViewGroup {
    public AndroidComposeView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
