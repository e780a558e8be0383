package bridge

import app.vpn2.VpnClient
import java.io.File

/**
 * The native core as the VPN worker process drives it (remote mode, VpnClient.isRemote). Off when
 * BoosterService runs in the app's own process, where SetupLoader loads the libraries itself.
 */
object NativeBridge {
    val enabled: Boolean
        get() = VpnClient.isRemote

    @Volatile
    var loaded = false
        private set

    /**
     * Loads the .so files of dir in name order; false when dir holds none. A library that fails
     * to load throws.
     */
    @Synchronized
    fun loadFrom(dir: File): Boolean {
        if (loaded) return true
        val libraries = dir.listFiles { file -> file.isFile && file.name.endsWith(".so") }
            ?.sortedBy { it.name }
            .orEmpty()
        if (libraries.isEmpty()) return false
        for (library in libraries) {
            System.load(library.absolutePath)
        }
        loaded = true
        return true
    }

    /** The bridge is on but its libraries are not loaded: the host process loads its own copy. */
    fun useFallback(): Boolean = enabled && !loaded
}
