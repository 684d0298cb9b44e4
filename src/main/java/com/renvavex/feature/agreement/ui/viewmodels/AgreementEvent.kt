/*
 * Defines the closed set of actions the agreement feature can be asked to perform, as a sealed
 * hierarchy so a `when` over it can be exhaustive. Each data class carries the values one action
 * needs, and the two objects stand for actions that need no data.
 */
package com.renvavex.feature.agreement.ui.viewmodels

import com.renvavex.core.domain.models.AgreementType

/**
 * Events for the Agreement Feature.
 */
sealed class AgreementEvent {
    data class SetCurrentUser(val userId: String?) : AgreementEvent()
    data class LoadUserAgreements(val userId: String?) : AgreementEvent()
    data class LoadAgreementById(val id: String) : AgreementEvent()
    /**
     * Only the first nine fields are required. By default the type is SUPPLIER_PURCHASE, delivery
     * is not included in the price, the initial percent and deferred days are zero, and the hold
     * amount and fee are null.
     */
    data class CreateAgreement(
        val buyerId: String,
        val supplierId: String,
        val productId: String?,
        val productDetails: String,
        val quantity: Int,
        val unit: String,
        val amount: Double,
        val terms: String,
        val deliveryDetails: String,
        val type: AgreementType = AgreementType.SUPPLIER_PURCHASE,
        val priceIncludesDelivery: Boolean = false,
        val initialPaymentPercent: Double = 0.0,
        val deferredPaymentDays: Int = 0,
        val telebirrHoldAmount: Double? = null,
        val serviceFee: Double? = null
    ) : AgreementEvent()
    data class SignAgreement(val agreementId: String, val asBuyer: Boolean) : AgreementEvent()
    /**
     * The status is a plain String, so the type allows any value.
     */
    data class UpdateAgreementStatus(val agreementId: String, val status: String) : AgreementEvent()
    data class RejectAgreement(val agreementId: String) : AgreementEvent()
    data class DeleteAgreement(val agreementId: String) : AgreementEvent()
    
    data class SetupEscrow(
        val agreementId: String,
        val amount: Double
    ) : AgreementEvent()
    
    data class ReleaseEscrow(
        val agreementId: String,
        val recipientId: String
    ) : AgreementEvent()
    
    data class PurchaseAiAssist(
        val agreementId: String
    ) : AgreementEvent()
    
    /**
     * Unlike the escrow events, the three delivery events carry no agreementId.
     */
    data class UpdateDeliveryTerms(
        val terms: String
    ) : AgreementEvent()
    
    data class SelectDeliveryAgent(
        val agentId: String,
        val agentName: String
    ) : AgreementEvent()
    
    /**
     * The date is a String, and its format is not fixed by the type.
     */
    data class UpdateEstimatedDelivery(
        val date: String
    ) : AgreementEvent()
    
    data class CancelEscrow(
        val agreementId: String
    ) : AgreementEvent()
    
    /**
     * These are singletons because they hold no data.
     */
    object ClearError : AgreementEvent()
    object ClearSelectedAgreement : AgreementEvent()
}
