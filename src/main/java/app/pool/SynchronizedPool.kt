/*
 * Runs both pool operations under one lock, so a release's duplicate check and push cannot
 * interleave with another thread's acquire or release.
 */
package app.pool

class SynchronizedPool(maxSize: Int) : ObjectPool(maxSize) {

    val lock = Any()

    override fun acquire(): Any? = synchronized(lock) {
        super.acquire()
    }

    override fun release(instance: Any): Boolean = synchronized(lock) {
        super.release(instance)
    }
}
