// Stand-in for Jetpack Compose UI text: TextStyle's constructor under a second minified name,
// convert.e0_2, that the tools game card's tag input (app.grid.GameCardComponents.SearchInput) makes;
// the same form and meaning as y2.e0_2, which it is.
package convert

class e0_2(color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) :
    y2.e0_2(color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, mask)
