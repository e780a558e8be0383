/*
 * Lazily supplies one view from the fragment's layout, chosen by the index given at construction.
 * Each invoke looks the view up again through requireView, which throws if the fragment has no
 * view, so it must be called only while the view exists.
 */
package app.me;

import android.widget.TextView;

import com.obsator.R;
import com.obsator.page.me.MeFragment;

import kotlin.jvm.functions.Function0;

public final class SettingsViewFinder implements Function0 {

    /**
     * Values 0 to 3 pick fixed views, and any other value returns the feedback row.
     */
    public final int index;
    public final MeFragment fragment;

    public SettingsViewFinder(MeFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0 /* Settings button */:
                return fragment.requireView().findViewById(R.id.layout_settings);
            case 1 /* Version */:
                // Only the version value is cast to TextView. The other branches return whatever
                // findViewById gives.
                return (TextView) fragment.requireView().findViewById(R.id.tv_version_value);
            case 2 /* Version button */:
                return fragment.requireView().findViewById(R.id.layout_version);
            case 3 /* ABOUT button */:
                return fragment.requireView().findViewById(R.id.layout_about);
            default /* FEEDBACK button */:
                return fragment.requireView().findViewById(R.id.layout_feedback);
        }
    }
}
