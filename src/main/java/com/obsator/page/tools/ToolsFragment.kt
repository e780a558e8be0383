/*
 * Supplies a fragment whose whole view is a new ComposeView built on each onCreateView call, with
 * its composition strategy taken from ViewDisposerProvider.detacher and its content from
 * ConfigHolder.alternateConfig.
 */
package com.obsator.page.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.obsator.page.BaseFragment
import app.compose.bridge.ViewDisposerProvider
import app.brawl.tagdialog.ConfigHolder

class ToolsFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewDisposerProvider.detacher)
            setContent(ConfigHolder.alternateConfig)
        }
    }
}
