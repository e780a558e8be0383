package coil.request

/**
 * Ties one running load to what may end it early (a lifecycle, a view). [b] checks the load may
 * still run, [start] begins watching, [complete] stops watching once the load is done, [dispose]
 * cancels it.
 */
abstract class RequestDelegate {
    /** Throws a CancellationException when the load must not go on. */
    open fun b() {}

    open fun start() {}

    open fun complete() {}

    open fun dispose() {}
}
