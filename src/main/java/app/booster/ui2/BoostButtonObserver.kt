package app.booster.ui2

import androidx.lifecycle.Observer
import app.click.BoostState
import com.obsator.R
import com.obsator.view.PZBoostButton

/**
 * Restyles the button for each BoostState and replaces its click listener. Each state passes its
 * own int to ToolButtonClickListener: 2 for BOOST, 0 for DOWNLOAD, 1 for BOOSTING.
 */
class BoostButtonObserver(val button: PZBoostButton) : Observer<StateItem> {
    override fun onChanged(value: StateItem) {
        // Only the BOOSTING branch uses the state's text. The other states show fixed string
        // resources.
        val text = value.text
        when (value.state) {
            BoostState.BOOST -> {
                button.setText(R.string.boost)
                button.textSize = 12.0f
                button.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
                button.setTextColor(
                    button.getResources().getColor(
                        R.color.white
                    )
                )
                button.setOnClickListener(ToolButtonClickListener(button, 2))
            }
            BoostState.DOWNLOAD -> {
                button.setText(R.string.download)
                button.textSize = 12.0f
                button.setBackgroundResource(R.drawable.pz_bg_theme_blue_gradient)
                button.setTextColor(
                    button.getResources().getColor(
                        R.color.white
                    )
                )
                button.setOnClickListener(ToolButtonClickListener(button, 0))
            }
            // BOOSTING leaves the text size as it was and shows the state's own text.
            BoostState.BOOSTING -> {
                button.setBackgroundResource(R.drawable.pz_bg_boost_button_connecting)
                button.setTextColor(
                    button.getResources().getColor(
                        R.color.main_color
                    )
                )
                button.setText(text)
                button.setOnClickListener(ToolButtonClickListener(button, 1))
            }
        }
    }
}
