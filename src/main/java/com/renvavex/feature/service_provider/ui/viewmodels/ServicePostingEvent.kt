/*
 * Defines the events a service-posting screen can emit. Each data class carries the single new
 * value of one form field, and the objects (Reset, Submit, PaymentRedirected) are payload-free
 * signals. Because the class is sealed, a when expression over these subclasses can be exhaustive
 * without an else branch.
 */
package com.renvavex.feature.service_provider.ui.viewmodels

import com.renvavex.core.domain.models.LocationOption

sealed class ServicePostingEvent {
    // Basic information
    data class NameChanged(val name: String) : ServicePostingEvent()
    data class DescriptionChanged(val description: String) : ServicePostingEvent()
    data class LocationOptionChanged(val option: LocationOption) : ServicePostingEvent()

    data class CategoryChanged(val category: String) : ServicePostingEvent()
    data class AvailabilityChanged(val availability: String) : ServicePostingEvent()
    object Reset : ServicePostingEvent()

    // Pricing information
    data class PriceChanged(val price: Double) : ServicePostingEvent()

    // Residential location
    data class RegionChanged(val region: String) : ServicePostingEvent()
    data class RegionCapitalCityChanged(val capital: String) : ServicePostingEvent()
    /**
     * Zone, its town, woreda, woreda town and kebele take nullable values, so a level can be
     * cleared with null, while the region, capital, major-urbans, city and administration events
     * require a non-null String.
     */
    data class ZoneChanged(val zone: String?) : ServicePostingEvent()
    data class ZoneTownChanged(val town: String?) : ServicePostingEvent()
    data class WoredaChanged(val woreda: String?) : ServicePostingEvent()
    data class WoredaTownChanged(val town: String?) : ServicePostingEvent()
    data class MajorUrbansChanged(val majorUrbans: String) : ServicePostingEvent()
    data class CityChanged(val city: String) : ServicePostingEvent()
    data class CityAdministrationChanged(val administration: String) : ServicePostingEvent()
    data class KebeleChanged(val kebele: String?) : ServicePostingEvent()

    // Submission and control
    object Submit : ServicePostingEvent()
    /**
     * No range is enforced here, so zero or negative limits pass through unchanged.
     */
    data class NotificationLimitChanged(val limit: Int) : ServicePostingEvent()

    object PaymentRedirected : ServicePostingEvent()
}
