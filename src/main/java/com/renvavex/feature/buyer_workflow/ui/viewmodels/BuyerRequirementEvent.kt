/*
 * Defines the closed set of user inputs for a buyer requirement form: category search and
 * hierarchy picks, product details, location, manual entry, and submit or notification actions.
 * Each data class carries the new value for one field, while each object signals an action with no
 * payload. Being sealed, a `when` over it can be exhaustive, so a new subclass must be handled by
 * every such `when`.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

sealed class BuyerRequirementEvent {
    data class SearchQueryChanged(val query: String) : BuyerRequirementEvent()
    /**
     * Carries a whole CategoryModel rather than an id.
     */
    data class SearchResultSelected(val result: CategoryModel) : BuyerRequirementEvent()

    // Hierarchy
    data class ClassChanged(val id: String) : BuyerRequirementEvent()
    data class GroupChanged(val id: String) : BuyerRequirementEvent()
    data class SectorChanged(val id: String) : BuyerRequirementEvent()
    data class ItemChanged(val id: String) : BuyerRequirementEvent()
    data class SubItemChanged(val id: String) : BuyerRequirementEvent()

    // Details
    data class ProductNameChanged(val name: String) : BuyerRequirementEvent()
    data class QuantityChanged(val quantity: Int) : BuyerRequirementEvent()
    data class UnitChanged(val unit: String) : BuyerRequirementEvent()
    data class DescriptionChanged(val desc: String) : BuyerRequirementEvent()
    data class SpecificationsChanged(val specifications: String) : BuyerRequirementEvent()
    /**
     * A null price lets a bound be cleared rather than set.
     */
    data class MinPriceChanged(val price: Double?) : BuyerRequirementEvent()
    data class MaxPriceChanged(val price: Double?) : BuyerRequirementEvent()
    data class DeliveryDateChanged(val date: Long) : BuyerRequirementEvent()
    data class PreferDeliveryIncludedChanged(val prefer: Boolean) : BuyerRequirementEvent()

    // Location
    data class LocationOptionChanged(val option: LocationOption) : BuyerRequirementEvent()
    data class RegionChanged(val id: String) : BuyerRequirementEvent()
    /**
     * Zone, woreda and kebele accept null so a lower location level can be unset, unlike
     * RegionChanged, whose id is never null.
     */
    data class ZoneChanged(val id: String?) : BuyerRequirementEvent()
    data class WoredaChanged(val id: String?) : BuyerRequirementEvent()
    data class KebeleChanged(val id: String?) : BuyerRequirementEvent()
    data class SpecificAddressDescriptionChanged(val address: String) : BuyerRequirementEvent()
    /**
     * Latitude and longitude are nullable independently, so one event may carry both, either or
     * neither.
     */
    data class GPSCoordinatesChanged(val lat: Double?, val lon: Double?) : BuyerRequirementEvent()

    // Manual Entry
    data class IsServiceToggled(val isService: Boolean) : BuyerRequirementEvent()
    data class AddCustomProduct(val name: String) : BuyerRequirementEvent()

    // Actions
    object Submit : BuyerRequirementEvent()
    object PaymentRedirected : BuyerRequirementEvent()
    object Reset : BuyerRequirementEvent()

    data class NotificationLimitChanged(val limit: Int) : BuyerRequirementEvent()
    /**
     * These recommendation actions carry no payload, so any limit they act on must come from state
     * held elsewhere.
     */
    object RequestAiNotificationRecommendation : BuyerRequirementEvent()
    object ApplyNotificationRecommendation : BuyerRequirementEvent()
    object DismissRecommendation : BuyerRequirementEvent()
    data class PreferNegotiableChanged(val prefer: Boolean) : BuyerRequirementEvent()
}
