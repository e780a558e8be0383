/*
 * Lazily creates a single MiniGameRuntime by reflection and caches it in a volatile field, using
 * double-checked locking so that only one thread builds it. A missing class returns null but
 * leaves loadFailed unset, so every later call retries inside the lock. Any other failure is
 * logged once and sets loadFailed, after which calls return null without locking.
 */
package app.dfm

import app.log.VerificationLogger

/**
 * 通过反射加载 SUD 小游戏运行时并缓存；类不存在时返回 null，其他加载错误记录后不再重试。
 */
@Suppress("PackageDirectoryMismatch")
object MiniGameRuntimeHolder {
    @Volatile
    @JvmField
    var runtime: MiniGameRuntime? = null

    @JvmField
    val LOG: VerificationLogger = VerificationLogger("MiniGameRuntime")

    @Volatile
    @JvmField
    var loadFailed: Boolean = false

    fun getRuntime(): MiniGameRuntime? {
        val cached = runtime
        if (cached != null) {
            return cached
        }
        if (loadFailed) {
            return null
        }
        // Both fields are checked again under the lock, because another thread may have loaded or
        // failed since the unlocked checks.
        synchronized(this) {
            val locked = runtime
            if (locked != null) {
                return locked
            }
            if (loadFailed) {
                return null
            }
            try {
                val loadClass: Class<*> = Class.forName("com.obsator.sudgame.runtime.SudMiniGameRuntime")
                val newInstance = loadClass.getDeclaredConstructor().newInstance()
                val asInterface = newInstance as MiniGameRuntime
                val loaded = asInterface
                runtime = loaded
                return loaded
            } catch (e: ClassNotFoundException) {
                return null
            } catch (t: Throwable) {
                val message = "load SUD runtime failed: " + t.message
                LOG.logCrash(
                    5,
                    message,
                    t,
                )
                loadFailed = true
                return null
            }
        }
    }
}
