package com.obsator.view.booster

import android.content.Context
import android.util.AttributeSet

/**
 * Takes its layout from SolteZoIdeaView's init and adds nothing of its own.
 */
class SolteZoCloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue,
) : SolteZoIdeaView(context, attrs, defStyleAttr)
