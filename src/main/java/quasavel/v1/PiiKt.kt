/*
 * Builds Pii protobuf messages through a Kotlin DSL. pii starts from a new builder and copy starts
 * from this message's builder; both then apply the block and build.
 */
package quasavel.v1

@kotlin.jvm.JvmName("-initializepii")
inline fun pii(block: quasavel.v1.PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  quasavel.v1.PiiKt.Dsl._create(quasavel.v1.PiiOuterClass.Pii.newBuilder()).apply { block() }._build()
@kotlin.jvm.JvmSynthetic
inline fun quasavel.v1.PiiOuterClass.Pii.copy(block: quasavel.v1.PiiKt.Dsl.() -> kotlin.Unit): quasavel.v1.PiiOuterClass.Pii =
  quasavel.v1.PiiKt.Dsl._create(this.toBuilder()).apply { block() }._build()
