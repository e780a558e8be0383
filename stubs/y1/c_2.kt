// Stand-in: a Compose material scope under the minified name y1.c_2 that the code's composable lambdas
// take as their receiver; Compose is not served. It carries nothing.
package y1

open class c_2
