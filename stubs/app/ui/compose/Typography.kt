// Stand-in for Compose material3's Typography (the theme's text styles by role; Compose is not
// served) under the name app.theme.ComponentDefaults gives it: the eleven styles it passes, and the
// mask of the roles the caller left to their defaults (Typography's order: bits 0-2 the display
// styles, bit 5 headlineSmall).
package app.ui.compose

import style.TextStyleSpec

class Typography(
    @JvmField val headlineLarge: TextStyleSpec,
    @JvmField val headlineMedium: TextStyleSpec,
    @JvmField val titleLarge: TextStyleSpec,
    @JvmField val titleMedium: TextStyleSpec,
    @JvmField val titleSmall: TextStyleSpec,
    @JvmField val bodyLarge: TextStyleSpec,
    @JvmField val bodyMedium: TextStyleSpec,
    @JvmField val bodySmall: TextStyleSpec,
    @JvmField val labelLarge: TextStyleSpec,
    @JvmField val labelMedium: TextStyleSpec,
    @JvmField val labelSmall: TextStyleSpec,
    @JvmField val defaults: Int,
)
