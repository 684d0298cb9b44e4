/*
 * User actions on a delivery posting form, each carrying its new value, plus two actions without a
 * value for submitting and for a payment redirect.
 */
package com.renvavex.feature.delivery.ui.viewmodels

sealed class DeliveryPostingEvent {
    data class AgreementSelected(val id: String) : DeliveryPostingEvent()
    data class DeliveryDateChanged(val date: Long) : DeliveryPostingEvent()
    data class LocationsChanged(val pickup: String, val dropoff: String) : DeliveryPostingEvent()
    data class RegionChanged(val region: String) : DeliveryPostingEvent()
    /**
     * Zone, woreda and kebele accept null, so each can be cleared, while region cannot.
     */
    data class ZoneChanged(val zone: String?) : DeliveryPostingEvent()
    data class WoredaChanged(val woreda: String?) : DeliveryPostingEvent()
    data class KebeleChanged(val kebele: String?) : DeliveryPostingEvent()
    data class NotificationLimitChanged(val limit: Int) : DeliveryPostingEvent()
    object Submit : DeliveryPostingEvent()
    object PaymentRedirected : DeliveryPostingEvent()
}
