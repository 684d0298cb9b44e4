/*
 * One-off outcomes of subscribing to a need: success, or an error message.
 */
package com.renvavex.feature.buyer_workflow.ui

sealed class SubscribeForNeedEvent {

    object SubscriptionSuccess : SubscribeForNeedEvent()

    data class ShowError(val message: String) : SubscribeForNeedEvent()
}
