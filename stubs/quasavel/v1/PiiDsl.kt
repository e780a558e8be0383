// Stand-in for the ad gateway protocol's Kotlin builder of the Pii message (an ad SDK's, not served
// and not rebuilt): the Dsl that quasavel.v1's pii { } and copy { } (PiiKt.kt) run their block on.
package quasavel.v1

object PiiKt {
    class Dsl private constructor(private val builder: PiiOuterClass.Pii.Builder) {
        companion object {
            @kotlin.PublishedApi
            internal fun _create(builder: PiiOuterClass.Pii.Builder): Dsl = Dsl(builder)
        }

        @kotlin.PublishedApi
        internal fun _build(): PiiOuterClass.Pii = builder.build()
    }
}
