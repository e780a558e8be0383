package app.di.qualifiers

/** Qualifies the third executor pool the component graph binds (ExecutorProviderFactory reads it). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
annotation class ThirdPool
