/*
 * Booster panel whose init inflates the prepare-status layout and otherwise keeps the base view's
 * lookups and defaults.
 */
package com.obsator.view.booster

import android.content.Context
import android.util.AttributeSet

import com.obsator.R

class SolteZoPrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : SolteZoBaseView(context, attrs, defStyleAttr) {
    init {
        setContentView(R.layout.pz_view_game_booster_prepare_status)
    }


}
