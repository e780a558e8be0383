/*
 * Finds the node selection dialog's views in its rootView when invoked, so the lookup can be
 * passed wherever a no-argument Kotlin function is expected. Every branch reads rootView at call
 * time. It must therefore run only after the dialog has stored its root view; an earlier call
 * throws rather than returning null.
 */
package app.boost.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsator.R;
import com.obsator.dialog.SelectNodeBottomDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/** Looks up one of the node selection dialog's views; {@code viewIndex} picks which one. */
public final class DialogViewLookup implements Function0 {
    public final int viewIndex;

    public final SelectNodeBottomDialog dialog;

    public DialogViewLookup(SelectNodeBottomDialog selectNodeBottomDialog, int viewIndex) {
        this.viewIndex = viewIndex;
        this.dialog = selectNodeBottomDialog;
    }

    @Override
    public final Object invoke() {
        // Mapping: 0 gives the close button, 1 the game icon, 2 the game title and 3 the server
        // list RecyclerView. Any other value, for example 4 or -1, gives the dialog body group.
        switch (this.viewIndex) {
            case 0:
                View view = this.dialog.rootView;
                if (view != null) {
                    // This branch returns a plain View with no cast, unlike the others.
                    // findViewById yields null when the id is not in the inflated layout.
                    return view.findViewById(R.id.btn_close);
                }
                // rootView is unset here, so Intrinsics.throwUninitializedPropertyAccessException reports the missing "rootView" and the throw
                // keeps the branch from returning.
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 1:
                View view2 = this.dialog.rootView;
                if (view2 != null) {
                    return (ImageView) view2.findViewById(R.id.iv_game_icon);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 2:
                View view3 = this.dialog.rootView;
                if (view3 != null) {
                    return (TextView) view3.findViewById(R.id.tv_game_title);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            case 3:
                View view4 = this.dialog.rootView;
                if (view4 != null) {
                    return (RecyclerView) view4.findViewById(R.id.rv_server_list);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
            default:
                View view5 = this.dialog.rootView;
                if (view5 != null) {
                    return (ViewGroup) view5.findViewById(R.id.select_dialog_body);
                }
                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                throw null;
        }
    }
}
