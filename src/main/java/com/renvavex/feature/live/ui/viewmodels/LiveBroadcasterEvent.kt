/*
 * Closed set of inputs the live broadcaster view model takes through onEvent. Objects carry no
 * data, while Initialize, RecordingToggled and ErrorOccurred carry a product id, a recording flag
 * or an error message.
 */
package com.renvavex.feature.live.ui.viewmodels

sealed class LiveBroadcasterEvent {
    data class Initialize(val productId: String) : LiveBroadcasterEvent()
    object StartBroadcast : LiveBroadcasterEvent()
    object StopBroadcast : LiveBroadcasterEvent()
    object ToggleCamera : LiveBroadcasterEvent()
    object ToggleMute : LiveBroadcasterEvent()
    data class RecordingToggled(val shouldRecord: Boolean) : LiveBroadcasterEvent()
    object DismissUpsell : LiveBroadcasterEvent()
    data class ErrorOccurred(val message: String) : LiveBroadcasterEvent()
    object PaymentHandled : LiveBroadcasterEvent()
}
