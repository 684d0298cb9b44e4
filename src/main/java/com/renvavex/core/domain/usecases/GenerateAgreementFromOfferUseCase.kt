/*
 * Builds a supplier-purchase agreement from a buyer match alert that carries a supplier response,
 * then stores it through the agreement repository. The total is the offered price times the
 * quantity, and it is split 25/50/25 into payment stages. Text blocks for payment, quality and
 * delivery terms are assembled into the agreement's fields. Any exception, including one from the
 * repository, is returned as a failed Result rather than thrown.
 */
package com.renvavex.core.domain.usecases

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.BuyerMatchAlert
import com.renvavex.core.repository.AgreementRepository
import java.util.UUID
import javax.inject.Inject

class GenerateAgreementFromOfferUseCase @Inject constructor(
    private val agreementRepository: AgreementRepository
) {
    /**
     * buyerId and supplierId are stored as given, while the offer supplies product, quantity, unit
     * and location. The id combines the current millisecond with eight UUID characters. The
     * service fee is 2% of the total, so a 2000 total gives 40.
     */
    suspend operator fun invoke(
        offer: BuyerMatchAlert,
        buyerId: String,
        supplierId: String
    ): Result<Agreement> {
        return try {
            // Without a supplier response there is no price, so invoke returns a failure early;
            // this return leaves invoke directly from inside the try.
            val supplierResponse = offer.supplierResponse
                ?: return Result.failure(IllegalArgumentException("No supplier response found"))
            
            val offeredPrice = supplierResponse.offeredPrice
            // For example, a price of 200 and a quantity of 10 give 2000, split into 500 upfront,
            // 1000 on delivery and 500 on confirmation. The stage amounts are Doubles, so the text
            // shows them as values like 500.0.
            val totalAmount = offeredPrice * offer.quantity
            
            // Generate payment schedule (25/50/25)
            val upfrontAmount = totalAmount * 0.25
            val deliveryAmount = totalAmount * 0.50
            val confirmationAmount = totalAmount * 0.25
            
            // trimIndent strips the common leading indentation, so the template's source
            // indentation does not end up in the stored text.
            val paymentSchedule = """
                Payment Schedule (25/50/25):
                1. Upfront: ${upfrontAmount} ETB (25%) - Due within 7 days
                2. On Delivery: ${deliveryAmount} ETB (50%) - Due on delivery
                3. On Confirmation: ${confirmationAmount} ETB (25%) - Due 7 days after delivery
            """.trimIndent()
            
            // Generate delivery terms
            val deliveryTerms = """
                Delivery Timeline: ${supplierResponse.deliveryTime}
                Location: ${offer.generalLocationWoreda ?: ""}, ${offer.generalLocationZone ?: ""}, ${offer.generalLocationRegion}
                
                Milestones:
                1. Order confirmation: Within 24 hours
                2. Preparation & packaging: As per delivery timeline
                3. Shipment notification: 24 hours before delivery
                4. Delivery: ${supplierResponse.deliveryTime} from order confirmation
                5. Quality inspection: Within 48 hours of delivery
            """.trimIndent()
            
            // Generate quality standards
            val qualityStandards = """
                Quality Standards for ${offer.productName} (${offer.category}):
                
                1. Product must meet Ethiopian Standards Agency (ESA) requirements
                2. Packaging must be intact and properly labeled
                3. Product must match the specifications provided in the offer
                4. Expiry date (if applicable) must be clearly marked
                5. Buyer has the right to inspect and reject substandard products
                6. Supplier guarantees authenticity and quality
                
                Inspection Period: 48 hours from delivery
                Rejection Criteria: Any deviation from agreed specifications
                
                Dispute Resolution:
                1. Direct negotiation between parties (7 days)
                2. Platform mediation (14 days)
                3. Arbitration as per Ethiopian law
            """.trimIndent()
            
            // Create agreement
            val agreement = Agreement(
                id = "agreement_${System.currentTimeMillis()}_${UUID.randomUUID().toString().take(8)}",
                buyerId = buyerId,
                supplierId = supplierId,
                productDetails = "${offer.productName} - ${offer.category}",
                quantity = offer.quantity,
                unit = offer.unit,
                currency = "ETB",
                amount = totalAmount,
                terms = paymentSchedule + "\n\n" + qualityStandards,
                type = AgreementType.SUPPLIER_PURCHASE,
                deliveryDetails = deliveryTerms,
                signedByBuyer = false,
                signedBySupplier = false,
                signedByBuyerAt = null,
                agreementDocumentUrl = null,
                bankLoanRequested = false,
                signedBySupplierAt = null,
                telebirrHoldAmount = null,
                // Escrow: the upfront part (25/50/25) is held, with a 2% escrow fee
                serviceFee = totalAmount * 0.02,
                escrowAmount = upfrontAmount,
                escrowStatus = "PENDING_SETUP",
                // Status
                status = "PENDING_SIGNATURES",
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
            
            // Success is returned only after createAgreement completes without throwing.
            // Signatures, escrow and status all start in pending or unset states.
            agreementRepository.createAgreement(agreement)
            Result.success(agreement)
        } catch (e: Exception) {
            // Failures from building the text or from saving are reported the same way.
            Result.failure(e)
        }
    }
}
