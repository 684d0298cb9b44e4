/*
 * Turns detail events into state updates: onEvent routes LoadDetails to loadDetails, which builds
 * the title from the given id.
 */
package com.renvavex.feature.notification.ui.viewmodels

import dagger.hilt.android.lifecycle.HiltViewModel
import com.renvavex.core.base.BaseViewModel

import javax.inject.Inject

@HiltViewModel
class NotificationDetailViewModel @Inject constructor() : 
    BaseViewModel<NotificationDetailState, NotificationDetailEvent>(NotificationDetailState()) {

    override fun onEvent(event: NotificationDetailEvent) {
        when (event) {
            is NotificationDetailEvent.LoadDetails -> loadDetails(event.id)
        }
    }

    private fun loadDetails(id: String) {
        // Mock data load
        updateStateFlow { it.copy(isLoading = true) }
        // Runs straight after the loading flag is set, so isLoading goes true and back to false in
        // one call; for id 42 the title becomes Order #42 Shipped.
        updateStateFlow {
            it.copy(
                notificationTitle = "Order #$id Shipped",
                notificationBody = "Your order is on the way!",
                isLoading = false
            )
        }
    }
}
