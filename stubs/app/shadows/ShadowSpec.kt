// Stand-in for Jetpack Compose UI's shadow modifier element (not served): its shape, clip and colours.
package app.shadows

class ShadowSpec(
    @JvmField val shape: Any?,
    @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long,
    @JvmField val spotColor: Long,
)
