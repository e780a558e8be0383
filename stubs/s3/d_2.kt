// Stand-in for Compose UI's CacheDrawScope (drawWithCache's scope; Compose is not served) under the minified name
// s3.d_2: b gives the cached drawing's params (b() the packed size, width in the high 32 bits as float bits), a(onDraw)
// is onDrawWithContent: the drawing run on each draw, with the content draw scope. The stand-in draws nothing itself.
package s3

class d_2(@JvmField val b: CacheParams) {
    fun a(onDraw: (Any?) -> Any?): DrawResult = DrawResult(onDraw)
}

class CacheParams(private val size: Long) {
    fun b(): Long = size
}

class DrawResult(@JvmField val onDraw: (Any?) -> Any?)
