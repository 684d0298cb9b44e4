/*
 * Compose effect result that releases the broadcast session held in the shared state when the
 * effect leaves.
 */
package com.renvavex.feature.live.ui.screens

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.amazonaws.ivs.broadcast.BroadcastSession

internal class BroadcastSessionDisposable(
    private val broadcastSessionState: MutableState<BroadcastSession?>
) : DisposableEffectResult {

    override fun dispose() {
        // If no session is held, nothing is released.
        broadcastSessionState.value?.release()
    }
}
