package app.util3

import android.content.Context
import androidx.compose.ui.unit.Density

abstract class ModuleUtils {

	companion object {
		@JvmStatic
		fun createDensityScale(context: Context): Density {
			// The compose stand-in's Density scales fonts linearly (no non-linear font scale converter).
			val fontScale = context.resources.configuration.fontScale
			return Density(context.resources.displayMetrics.density, fontScale)
		}
	}
}
