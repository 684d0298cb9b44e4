/*
 * Adapts IVS broadcast session callbacks for a screen, logging state changes under the IVS tag.
 */
package com.renvavex.feature.live.ui.screens

import android.util.Log
import com.amazonaws.ivs.broadcast.BroadcastException
import com.amazonaws.ivs.broadcast.BroadcastSession

internal class BroadcastPreviewListener(
    private val onError: (String) -> Unit
) : BroadcastSession.Listener() {
    override fun onStateChanged(state: BroadcastSession.State) {
        Log.d("IVS", "IVS Broadcast state: $state")
    }

    /**
     * Errors reach the caller only as the exception's detail string.
     */
    override fun onError(exception: BroadcastException) {
        onError(exception.detail)
    }
}
