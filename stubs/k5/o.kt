// Stand-in: Compose's TextUnit as its packed long, under the minified name k5.o that the code
// boxes it with; Compose is not served.
package k5

class o(@JvmField val a: Long)
