/*
 * A closed set of events for creating an agreement, with one event per edited field and a Submit
 * carrying a callback that takes a String, so a when-expression over it can be exhaustive.
 */
package com.renvavex.feature.agreement.ui.viewmodels

sealed interface CreateAgreementEvent {
    data class ProductDetailsChanged(val value: String) : CreateAgreementEvent
    data class QuantityChanged(val value: Int) : CreateAgreementEvent
    data class UnitChanged(val value: String) : CreateAgreementEvent
    data class AmountChanged(val value: Double) : CreateAgreementEvent
    data class TermsChanged(val value: String) : CreateAgreementEvent
    data class DeliveryDetailsChanged(val value: String) : CreateAgreementEvent
    data class Submit(val onSuccess: (String) -> Unit) : CreateAgreementEvent
}
