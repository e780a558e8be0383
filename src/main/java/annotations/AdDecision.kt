package annotations

/** Marks an API whose value is read on the calling thread (IMiniGameApiInterface.getTdiUserId). */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class AdDecision
