/*
 * Closed set of inquiry screen actions: offer actions carry the target offer id, and the rest are
 * singletons with no payload.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

sealed class BuyerInquiryEvent {
    object Refresh : BuyerInquiryEvent()
    data class AcceptOffer(val offerId: String) : BuyerInquiryEvent()
    data class RejectOffer(val offerId: String) : BuyerInquiryEvent()
    data class AcceptOfferWithAI(val offerId: String) : BuyerInquiryEvent()
    object RequestAiRanking : BuyerInquiryEvent()
    /**
     * Because the class is sealed, an exhaustive when over these events must handle confirm and
     * cancel as separate cases.
     */
    object ConfirmAiPayment : BuyerInquiryEvent()
    object CancelAiPayment : BuyerInquiryEvent()
    /** Activa o desactiva la solicitud de crédito bancario. */
    object ToggleBankLoanRequest : BuyerInquiryEvent()
}
