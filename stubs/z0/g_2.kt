// Stand-in for Material 3's filled button tokens (androidx.compose.material3.tokens.FilledButtonTokens)
// under the minified name z0.g_2 that the tools game card's bind button (app.grid.GameCardComponents)
// reads; Material 3 is not served. a container, j label, c disabled container (alpha e), f_3 disabled
// label (alpha g).
package z0

object g_2 {
    @JvmField val a: ColorToken = ColorToken.Primary
    @JvmField val j: ColorToken = ColorToken.OnPrimary
    @JvmField val c: ColorToken = ColorToken.OnSurface
    @JvmField val e: Float = 0.12f
    @JvmField val f_3: ColorToken = ColorToken.OnSurface
    @JvmField val g: Float = 0.38f
}
