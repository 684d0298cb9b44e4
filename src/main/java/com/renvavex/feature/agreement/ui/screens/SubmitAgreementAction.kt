/*
 * Reads every agreement form field from its Compose state holders and sends one CreateAgreement
 * event to the view model. Each call checks for a user and a supplier id, then parses the numeric
 * text with fallback values and sets isSubmitting. It then builds the event with the fixed type
 * SUPPLIER_PURCHASE. SubmitButtonContent reads that isSubmitting flag to show its busy label.
 */
package com.renvavex.feature.agreement.ui.screens

import androidx.compose.runtime.MutableState
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.feature.agreement.ui.viewmodels.AgreementEvent
import com.renvavex.feature.agreement.ui.viewmodels.AgreementViewModel

internal class SubmitAgreementAction(
    private val userId: String?,
    private val viewModel: AgreementViewModel,
    private val supplierIdState: MutableState<String>,
    private val amountState: MutableState<String>,
    private val initialPaymentPercentState: MutableState<String>,
    private val isSubmittingState: MutableState<Boolean>,
    private val productIdState: MutableState<String>,
    private val productDetailsState: MutableState<String>,
    private val quantityState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val termsState: MutableState<String>,
    private val deliveryDetailsState: MutableState<String>,
    private val priceIncludesDeliveryState: MutableState<Boolean>,
    private val deferredPaymentDaysState: MutableState<String>,
    private val useEscrowState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // With no user or an empty supplier id, the call returns early: no event is sent and
        // isSubmitting is not touched.
        if (userId == null || getSupplierId(supplierIdState).isEmpty()) return

        // Amount text that cannot be parsed, such as "" or "12a", becomes 0.0, and the hold and
        // fee then come out as 0.0 too.
        val amount = getAmount(amountState).toDoubleOrNull() ?: 0.0
        // Percent text that is empty or not a number falls back to 25.0.
        val percent = getInitialPaymentPercent(initialPaymentPercentState).toDoubleOrNull() ?: 25.0
        // Day text that is not an integer, such as "7.5", becomes 15.
        val deferredDays = getDeferredPaymentDays(deferredPaymentDaysState).toIntOrNull() ?: 15
        // This is set before the event is sent so the button shows its busy state at once, and
        // nothing in this class clears it again.
        setIsSubmitting(isSubmittingState, true)

        // The escrow hold is the initial payment share: 25% of 1000.0 gives 250.0. The service fee
        // is 2% of the amount, here 20.0.
        viewModel.onEvent(
            AgreementEvent.CreateAgreement(
                buyerId = userId,
                supplierId = getSupplierId(supplierIdState),
                productId = getProductId(productIdState).ifEmpty { null },
                productDetails = getProductDetails(productDetailsState),
                quantity = getQuantity(quantityState).toIntOrNull() ?: 1,
                unit = getUnit(unitState),
                amount = amount,
                terms = getTerms(termsState),
                deliveryDetails = getDeliveryDetails(deliveryDetailsState),
                type = AgreementType.SUPPLIER_PURCHASE,
                priceIncludesDelivery = getPriceIncludesDelivery(priceIncludesDeliveryState),
                initialPaymentPercent = percent,
                deferredPaymentDays = deferredDays,
                telebirrHoldAmount = if (getUseEscrow(useEscrowState)) percent / 100.0 * amount else null,
                serviceFee = amount * 0.02,
            )
        )
    }
}
