/*
 * Defines the closed set of buyer onboarding actions as a sealed hierarchy, so a handler using
 * `when` over BuyerOnboardingEvent can cover every case without an else branch.
 */
package com.renvavex.feature_onboarding_buyer.ui.viewmodels

sealed class BuyerOnboardingEvent {
    data class LoadSuppliers(val productType: String) : BuyerOnboardingEvent()
    /**
     * Quantity arrives as the raw entered text rather than a parsed number, so any conversion or
     * validation happens wherever the event is handled.
     */
    data class QuantityChanged(val quantity: String) : BuyerOnboardingEvent()
    data class DeliveryTimeChanged(val time: String) : BuyerOnboardingEvent()
    data class DeliveryPlaceChanged(val place: String) : BuyerOnboardingEvent()
    data class SupplierSelected(val supplier: Supplier) : BuyerOnboardingEvent()
    data class RequestLoan(val amount: Double, val schedule: String, val bankName: String) : BuyerOnboardingEvent()
    data class SignAgreement(val supplierId: String, val amount: Double) : BuyerOnboardingEvent()

    data class ProductTypeChanged(val productType: String) : BuyerOnboardingEvent()
    data class PriceInfoSubscriptionChanged(val enabled: Boolean) : BuyerOnboardingEvent()
    data class QualityRatingsChanged(val enabled: Boolean) : BuyerOnboardingEvent()
    data class DeliveryUpdatesChanged(val enabled: Boolean) : BuyerOnboardingEvent()
    data class NotificationsCountChanged(val count: Int) : BuyerOnboardingEvent()
    data class TotalAmountChanged(val amount: Double) : BuyerOnboardingEvent()

    /**
     * These actions carry no payload and are singleton objects, so every dispatch shares one
     * instance and equality is identity.
     */
    object CompleteOnboarding : BuyerOnboardingEvent()
    object Reset : BuyerOnboardingEvent()
}
