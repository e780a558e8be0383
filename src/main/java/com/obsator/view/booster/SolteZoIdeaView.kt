/*
 * Booster panel whose init inflates the idea-status layout; because the class is open, its
 * subclasses get this same layout.
 */
package com.obsator.view.booster

import android.content.Context
import android.util.AttributeSet

import com.obsator.R

open class SolteZoIdeaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : SolteZoBaseView(context, attrs, defStyleAttr) {

    init {
        setContentView(R.layout.pz_view_game_booster_idea_status)
    }
}
