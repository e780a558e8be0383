package app.monitor5;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Hears the fragment lifecycle events that FragmentCallbacks forwards. */
public interface FragmentListener {
    void onFragmentPreAttached(Fragment fragment);

    void onFragmentResumed(Fragment fragment);

    void onFragmentDestroyed(Fragment fragment);

    /** The view of a fragment whose view was destroyed. */
    void onViewDestroyed(View view);
}
