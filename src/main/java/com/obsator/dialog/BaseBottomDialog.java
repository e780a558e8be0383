/*
 * Shows a dialog fragment as a bottom sheet. onCreate picks a no-title style and theme.
 * onCreateView inflates the layout from the subclass's getLayoutId() and passes it to initView.
 * onStart then resizes the dialog window to fill the screen, dims what is behind it, places it at
 * the bottom and sets a bottom-sheet animation. Subclasses supply only the layout id and the view
 * setup, and hostActivity is refreshed from getActivity() in both onCreateView and onStart.
 */
package com.obsator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.obsator.R;

public abstract class BaseBottomDialog extends AppCompatDialogFragment {

    /**
     * Assigned from getActivity() in onCreateView and again in onStart, so it is null until the
     * view has been created.
     */
    public FragmentActivity hostActivity;

    /**
     * Called once per onCreateView with the newly inflated root, before that root is returned, so
     * subclasses wire listeners and adapters here.
     */
    public abstract void initView(@Nullable View view);

    public abstract int getLayoutId();

    @Override
    public final void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        hostActivity = activity;
        Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.dimAmount = 0.5f;
            // As an int, 0xFFFFFFFF is -1, which is LayoutParams.MATCH_PARENT, so the window spans
            // the full width and height.
            attrs.width = 0xFFFFFFFF;
            attrs.height = 0xFFFFFFFF;
            attrs.gravity = android.view.Gravity.BOTTOM;
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // The layout flags are ORed into the existing visibility bits, so content can extend
            // under the status bar without clearing bits already set.
            int uiVisibility = decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decor.setSystemUiVisibility(uiVisibility);
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            window.setWindowAnimations(R.style.BottomDialogAnimation);
            // attrs is changed in place, but the window applies the new dim, size and gravity only
            // when the attributes are passed back here.
            window.setAttributes(attrs);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.BottomDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        hostActivity = activity;
        // Feature id 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before the
        // dialog's content is set, so this runs before the view is inflated and returned.
        getDialog().getWindow().requestFeature(1);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        int layoutId = getLayoutId();
        View view = inflater.inflate(layoutId, container, false);
        initView(view);
        return view;
    }
}
