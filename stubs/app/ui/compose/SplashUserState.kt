// Stand-in for Compose material3's Shapes (the theme's shapes by component size; Compose is not
// served) under the name app.theme.DefaultSizes gives it: the small, medium and large shapes, and
// the mask of the sizes the caller left to their defaults (bit 0 extra small, bit 4 extra large).
package app.ui.compose

import shape.SizeSpec

class SplashUserState(
    @JvmField val small: SizeSpec,
    @JvmField val medium: SizeSpec,
    @JvmField val large: SizeSpec,
    @JvmField val defaults: Int,
)
