/*
 * Closed set of actions the service detail screen can send; exhaustive when expressions must cover
 * all three.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

sealed class ServiceDetailEvent {
    data class LoadService(val serviceId: String) : ServiceDetailEvent()
    data class BookNow(val period: BookingPeriod, val quantity: Int) : ServiceDetailEvent()
    /**
     * An object suffices because inquiring carries no data.
     */
    object Inquire : ServiceDetailEvent()
}
