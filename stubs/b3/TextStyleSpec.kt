// Stand-in for Jetpack Compose UI text: the type the tools card text's restart lambda
// (app.grid.CardContentLambda) keeps the text's weight as; b3.l_2 (FontWeight) is one.
package b3

interface TextStyleSpec
