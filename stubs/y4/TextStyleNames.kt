// Stand-in: Compose UI's TextStyle under the minified name y4.n0 (app.theme.TextStyleKt,
// com.obsator.swtich.UiLambda); it is the same class as style.TextStyleSpec.
package y4

typealias n0 = style.TextStyleSpec
