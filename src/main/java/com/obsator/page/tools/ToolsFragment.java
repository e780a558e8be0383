/*
 * Builds the fragment's whole screen in Jetpack Compose. onCreateView returns a new ComposeView
 * whose content is d_2.b.
 */
package com.obsator.page.tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;

import com.obsator.page.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import rj.d_2;

@StabilityInferred(parameters = 0)
public final class ToolsFragment extends BaseFragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // The trailing 0, 6, null is the Kotlin default-argument form; mask 6 leaves the attribute
        // set and style at their defaults.
        ComposeView view = new ComposeView(M(), null, 0, 6, null);
        // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
        // follows the fragment's view rather than the fragment itself.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.a);
        view.setContent(d_2.b);

        return view;
    }
}
