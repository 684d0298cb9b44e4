// Stand-in for the Amazon IVS broadcast SDK (com.amazonaws.ivs.broadcast), which is not served
// here: only the members that feature/live calls. A session goes through its states
// (DISCONNECTED, CONNECTING, CONNECTED, back to DISCONNECTED) and tells its listener, but nothing
// is captured, encoded or sent.
package com.amazonaws.ivs.broadcast

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class BroadcastSession(
    private val context: Context,
    private val listener: Listener,
    @Suppress("unused") private val configuration: BroadcastConfiguration,
    @Suppress("unused") private val devices: Array<Device.Descriptor>?
) {
    enum class State { INVALID, DISCONNECTED, CONNECTING, CONNECTED, ERROR }

    abstract class Listener {
        abstract fun onStateChanged(state: State)
        abstract fun onError(exception: BroadcastException)
    }

    var state: State = State.DISCONNECTED
        private set

    private val attached = mutableListOf<Device>()
    private var released = false
    private var preview: View? = null

    /** An empty view where the camera picture would be. */
    val previewView: View?
        get() {
            if (released) return null
            return preview ?: FrameLayout(context).also { preview = it }
        }

    fun attachDevice(device: Device) {
        if (!released && device !in attached) attached.add(device)
    }

    /** Connects to the ingest endpoint with the stream key; an empty one is refused. */
    fun start(endpoint: String, streamKey: String) {
        if (released || state == State.CONNECTING || state == State.CONNECTED) return
        if (endpoint.isBlank() || streamKey.isBlank()) {
            setState(State.ERROR)
            listener.onError(BroadcastException("Invalid endpoint or stream key"))
            return
        }
        setState(State.CONNECTING)
        setState(State.CONNECTED)
    }

    fun stop() {
        if (state == State.CONNECTING || state == State.CONNECTED) setState(State.DISCONNECTED)
    }

    fun release() {
        stop()
        attached.clear()
        preview = null
        released = true
    }

    private fun setState(newState: State) {
        state = newState
        listener.onStateChanged(newState)
    }
}
