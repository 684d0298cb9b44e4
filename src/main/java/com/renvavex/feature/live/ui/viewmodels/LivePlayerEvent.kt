/*
 * Sealed set of live player events: initialize with a product id, send chat text, or report an
 * error message.
 */
package com.renvavex.feature.live.ui.viewmodels

sealed class LivePlayerEvent {
    data class Initialize(val productId: String) : LivePlayerEvent()
    data class SendChatMessage(val text: String) : LivePlayerEvent()
    data class ErrorOccurred(val message: String) : LivePlayerEvent()
}
