/*
 * Models each action on the business profile edit form as one sealed type, so a when over these
 * events can be exhaustive. Field edits carry the new text, location picks carry a
 * HierarchicalLocation, and saving carries a completion callback.
 */
package com.renvavex.feature_profile.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

sealed class EditBusinessProfileEvent {
    object LoadProfile : EditBusinessProfileEvent()
    data class BusinessNameChanged(val name: String) : EditBusinessProfileEvent()
    data class BusinessTypeChanged(val type: String) : EditBusinessProfileEvent()
    data class MajorProductsServicesChanged(val products: String) : EditBusinessProfileEvent()
    data class TaxIdChanged(val taxId: String) : EditBusinessProfileEvent()
    data class DescriptionChanged(val description: String) : EditBusinessProfileEvent()
    /**
     * Each location level carries a whole HierarchicalLocation rather than plain text.
     */
    data class RegionChanged(val region: HierarchicalLocation) : EditBusinessProfileEvent()
    data class ZoneChanged(val zone: HierarchicalLocation) : EditBusinessProfileEvent()
    data class WoredaChanged(val woreda: HierarchicalLocation) : EditBusinessProfileEvent()
    data class KebeleChanged(val kebele: HierarchicalLocation) : EditBusinessProfileEvent()
    data class AddressChanged(val address: String) : EditBusinessProfileEvent()
    data class PayoutBankChanged(val bank: String) : EditBusinessProfileEvent()
    data class PayoutAccountChanged(val account: String) : EditBusinessProfileEvent()
    /**
     * Data-class equality compares onSuccess by reference, so two SaveProfile events are equal
     * only when they hold the same lambda instance.
     */
    data class SaveProfile(val onSuccess: () -> Unit) : EditBusinessProfileEvent()
    object DismissError : EditBusinessProfileEvent()
}
