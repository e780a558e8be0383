package telemetry

/** Schedules the upload of one transport context's stored events (attempt counts from 1). */
interface WorkScheduler {
    fun schedule(context: TransportContext, attempt: Int)
}
