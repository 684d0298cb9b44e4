/*
 * Events the onboarding screen sends to its view model: two form field edits and one save request.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels

sealed class SupplierOnboardingEvent {
    data class ProductTypeChanged(val productType: String) : SupplierOnboardingEvent()
    data class PromotionWeeksChanged(val weeks: Int) : SupplierOnboardingEvent()
    object SavePromotion : SupplierOnboardingEvent()
}
