/*
 * Callable action that confirms leaving a broadcast. It sends StopBroadcast to the view model,
 * hides the exit dialog, and calls onBack last.
 */
package com.renvavex.feature.live.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterEvent
import com.renvavex.feature.live.ui.viewmodels.LiveBroadcasterViewModel

internal class ExitBroadcastAction(
    private val viewModel: LiveBroadcasterViewModel,
    private val onBack: () -> Unit,
    private val showExitDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(LiveBroadcasterEvent.StopBroadcast)
        showExitDialog.value = false
        onBack()
    }
}
