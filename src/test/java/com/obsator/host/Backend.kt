package com.obsator.host

import backend.BackendServer
import java.io.File

/**
 * Test side: the stand-in backend (stubs/backend) started once per JVM, and the settings that point
 * the app and the payment SDK at it. Robolectric may load this class in more than one sandbox, so
 * the running server's port is kept in a system property.
 */
object Backend {
    /** The server this sandbox started (null when another sandbox of this JVM started it). */
    var server: BackendServer? = null
        private set

    @JvmStatic
    @Synchronized
    fun start() {
        val port = System.getProperty("obsator.backend.port")
            ?: BackendServer(File("stubs/backend/data.json")).start().also { server = it }.port.toString()
                .also { System.setProperty("obsator.backend.port", it) }
        System.setProperty("obsator.api.host", "http://127.0.0.1:$port/v3")
        System.setProperty("obsator.feedback.host", "http://127.0.0.1:$port")
        System.setProperty("tddiag.server.url", "http://127.0.0.1:$port")
        System.setProperty("obsator.asdk.host", "http://127.0.0.1:$port/asdk")
        System.setProperty("obsator.booster.api", "http://127.0.0.1:$port/api")
    }

    /** Points the app away from the server again (the server keeps running for the next start). */
    @JvmStatic
    fun unset() {
        System.clearProperty("obsator.api.host")
        System.clearProperty("obsator.feedback.host")
        System.clearProperty("tddiag.server.url")
        System.clearProperty("obsator.asdk.host")
        System.clearProperty("obsator.booster.api")
    }
}
