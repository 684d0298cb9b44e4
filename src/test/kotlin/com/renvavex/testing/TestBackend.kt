package com.renvavex.testing

import com.renvavex.stubs.backend.BackendStub
import java.net.ServerSocket

/** The backend stand-in for tests: started once per JVM on a free port, which the app's setting then names. */
object TestBackend {
    val stub: BackendStub by lazy {
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("renvavex.backend.url", "http://127.0.0.1:$port/")
        BackendStub(port).start()
    }
}
