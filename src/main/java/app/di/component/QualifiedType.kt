package app.di.component

/**
 * A type bound in the component graph under a qualifier annotation (e.g. an Executor under
 * app.di.qualifiers.FirstPool); two are the same key when both classes match.
 */
data class QualifiedType(
    val qualifier: Class<out Annotation>,
    val type: Class<*>,
)
