/*
 * Declares every input the product posting screen can send as one sealed hierarchy, so a `when`
 * over a ProductPostingEvent can be checked for exhaustiveness. Data classes carry the new value
 * of a single field, while objects are payload-free signals such as step navigation, submission,
 * reset or acknowledgements. The hierarchy holds no state and fixes no call order; any such rules
 * live in whatever consumes these events.
 */
package com.renvavex.feature.product_posting.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

sealed class ProductPostingEvent {
    data class CategoryChanged(val category: String) : ProductPostingEvent()
    data class GroupChanged(val group: String) : ProductPostingEvent()
    data class ItemChanged(val item: String) : ProductPostingEvent()
    data class SubItemChanged(val subItem: String) : ProductPostingEvent()
    data class ClassificationChanged(val classification: String) : ProductPostingEvent()
    /**
     * The property is named clazz because class is a reserved word in Kotlin.
     */
    data class ClassChanged(val clazz: String) : ProductPostingEvent()
    data class NameChanged(val name: String) : ProductPostingEvent()
    /**
     * Objects are singletons with no payload, so every Submit, Reset or step event is the same
     * instance and matches by type alone.
     */
    object Submit : ProductPostingEvent()
    object Reset : ProductPostingEvent()
    object NextStep : ProductPostingEvent()
    object PreviousStep : ProductPostingEvent()
    data class DescriptionChanged(val description: String) : ProductPostingEvent()
    data class DetailedDescriptionChanged(val description: String) : ProductPostingEvent()
    /**
     * Quantity arrives already as an Int and price as a Double, so any parsing of typed text
     * happens before the event is built.
     */
    data class QuantityChanged(val quantity: Int) : ProductPostingEvent()
    data class UnitChanged(val unit: String) : ProductPostingEvent()
    data class PriceChanged(val price: Double) : ProductPostingEvent()
    /**
     * Toggle events with a Boolean carry the target value, not a request to flip the current one.
     */
    data class IsNegotiableToggled(val isNegotiable: Boolean) : ProductPostingEvent()
    data class LocationOptionChanged(val option: LocationOption) : ProductPostingEvent()
    data class RegionChanged(val region: String) : ProductPostingEvent()
    /**
     * Zone, woreda and kebele accept null, so they can be cleared, while region must always be a
     * non-null string.
     */
    data class ZoneChanged(val zone: String?) : ProductPostingEvent()
    data class WoredaChanged(val woreda: String?) : ProductPostingEvent()
    data class KebeleChanged(val kebele: String?) : ProductPostingEvent()
    data class SpecificAddressDescriptionChanged(val address: String) : ProductPostingEvent()
    data class AvailableAreaToggled(val area: String) : ProductPostingEvent()

    // Image Upload Events
    data class ImageUrlChanged(val imageUrl: String?) : ProductPostingEvent()
    data class QRDataScanned(val data: String) : ProductPostingEvent()

    // Logistics Step Events
    data class IsServiceToggled(val isService: Boolean) : ProductPostingEvent()
    data class DeliveryOptionToggled(val option: String) : ProductPostingEvent()
    data class PriceIncludesDeliveryToggled(val includesDelivery: Boolean) : ProductPostingEvent()
    data class ShowProfileDetailsToggled(val show: Boolean) : ProductPostingEvent()

    // Video Upload Events
    data class VideoUrlChanged(val videoUrl: String?) : ProductPostingEvent()
    /**
     * Latitude and longitude are separately nullable, so one can be null while the other is set.
     */
    data class GPSCoordinatesChanged(val lat: Double?, val lon: Double?) : ProductPostingEvent()

    // Error handling
    object ErrorDismissed : ProductPostingEvent()

    // Search functionality events
    data class SearchQueryChanged(val query: String) : ProductPostingEvent()
    /**
     * The whole CategoryModel is passed, not just its name.
     */
    data class SearchResultSelected(val result: CategoryModel) : ProductPostingEvent()

    // Live Mode Events
    data class LiveModeToggled(val isLive: Boolean) : ProductPostingEvent()
    object PaymentRedirected : ProductPostingEvent()
    object NavigationHandled : ProductPostingEvent()

    data class AddCustomProduct(val name: String) : ProductPostingEvent()

    // AI Notification Recommendation events
    object RequestAiNotificationRecommendation : ProductPostingEvent()
    object ApplyNotificationRecommendation : ProductPostingEvent()
    object DismissRecommendation : ProductPostingEvent()
    data class NotificationLimitChanged(val limit: Int) : ProductPostingEvent()

    // Profile Navigation Events
    object ProfileNavigationHandled : ProductPostingEvent()
}
