// Stand-in for Compose Material3's internal FloatProducer: a value read when it is needed (a
// progress fraction), without boxing.
package androidx.compose.material3.internal

fun interface FloatProducer {
    operator fun invoke(): Float
}
