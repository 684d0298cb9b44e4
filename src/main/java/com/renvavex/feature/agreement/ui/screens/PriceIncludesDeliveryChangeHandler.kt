/*
 * Forwards each delivery-included toggle to setPriceIncludesDelivery; submit sends this value
 * unchanged in the event.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState

internal class PriceIncludesDeliveryChangeHandler(
    private val priceIncludesDeliveryState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = setPriceIncludesDelivery(priceIncludesDeliveryState, value)
}
