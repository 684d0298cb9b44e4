/*
 * Produces simulated escrow and fee results without contacting any gateway. Each fee method first
 * computes its amount, then builds a successful PaymentResult whose id prefix marks the fee type.
 * The catch branches return a failed result that keeps the computed amount.
 */
package com.renvavex.feature.payment.telebirr

class TelebirrPaymentManager {

    /**
     * The hold id comes from the current millisecond time, so two holds in the same millisecond
     * get the same id.
     */
    suspend fun holdEscrow(amount: Double, agreementId: String): EscrowHoldResult {
        return try {
            // Simulated hold; no gateway call is made
            EscrowHoldResult(true, "THB_${System.currentTimeMillis()}", amount, agreementId)
        } catch (e: Exception) {
            EscrowHoldResult(false, null, amount, agreementId)
        }
    }

    /**
     * The amount is reported as 0.0 because the held amount is not among the parameters.
     */
    suspend fun releaseEscrow(holdId: String, agreementId: String): EscrowHoldResult {
        return try {
            // Simulated release; no gateway call is made
            EscrowHoldResult(true, holdId, 0.0, agreementId, released = true)
        } catch (e: Exception) {
            EscrowHoldResult(false, holdId, 0.0, agreementId, released = false)
        }
    }

    suspend fun processMarketlinkFee(amount: Double): PaymentResult {
        // 1% fee
        val amount = amount * 0.01
        return try {
            PaymentResult(
                success = true,
                transactionId = "MLF_${System.currentTimeMillis()}",
                amount = amount,
                message = "MarketLink service fee processed"
            )
        } catch (e: Exception) {
            PaymentResult(false, null, amount, "Fee processing failed: ${e.message}")
        }
    }

    suspend fun processNotificationFee(quantity: Int): PaymentResult {
        // 5.0 per item
        val amount = quantity * 5.0
        return try {
            PaymentResult(
                success = true,
                transactionId = "NTF_${System.currentTimeMillis()}",
                amount = amount,
                message = "Notification fee for $quantity items processed"
            )
        } catch (e: Exception) {
            PaymentResult(false, null, amount, "Notification fee processing failed")
        }
    }

    suspend fun processPromotionFee(productTypes: Int, durationWeeks: Int): PaymentResult {
        // 10.0 per product type per week
        val amount = productTypes * 10.0 * durationWeeks
        return try {
            PaymentResult(
                success = true,
                transactionId = "PROM_${System.currentTimeMillis()}",
                amount = amount,
                message = "Promotion fee processed for $productTypes types, $durationWeeks weeks"
            )
        } catch (e: Exception) {
            PaymentResult(false, null, amount, "Promotion fee processing failed")
        }
    }

}
