/*
 * Sealed hierarchy of the inputs a deliverer-availability view model receives, so a `when` over
 * them can cover every case.
 */
package com.renvavex.feature.delivery.ui.viewmodels

sealed class DelivererAvailabilityEvent {
    data class RegionChanged(val region: String) : DelivererAvailabilityEvent()
    /**
     * Zone, woreda and kebele take nullable values, unlike region, so these events can also carry
     * no selection.
     */
    data class ZoneChanged(val zone: String?) : DelivererAvailabilityEvent()
    data class WoredaChanged(val woreda: String?) : DelivererAvailabilityEvent()
    data class KebeleChanged(val kebele: String?) : DelivererAvailabilityEvent()
    data class OriginChanged(val origin: String) : DelivererAvailabilityEvent()
    data class DestinationChanged(val dest: String) : DelivererAvailabilityEvent()
    data class DateChanged(val date: Long) : DelivererAvailabilityEvent()
    /**
     * Capacity arrives as unparsed text, not a number.
     */
    data class CapacityChanged(val capacity: String) : DelivererAvailabilityEvent()
    data class NotificationLimitChanged(val limit: Int) : DelivererAvailabilityEvent()

    /**
     * Singleton objects without payload; there is one instance of each.
     */
    object PaymentRedirected : DelivererAvailabilityEvent()
    object Submit              : DelivererAvailabilityEvent()
}
