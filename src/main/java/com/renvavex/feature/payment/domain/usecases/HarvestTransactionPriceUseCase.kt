/*
 * Turns a completed agreement into a stored price point. It pulls an agreement ID out of a
 * metadata string, loads that agreement, divides its amount by its quantity and saves the unit
 * price through the price repository. Missing data ends the call silently, and any exception is
 * logged rather than thrown to the caller.
 */
package com.renvavex.feature.payment.domain.usecases

import android.util.Log
import com.renvavex.core.domain.models.PriceInfo
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PriceInfoRepository
import java.util.UUID
import javax.inject.Inject
import org.json.JSONObject

class HarvestTransactionPriceUseCase @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val priceInfoRepository: PriceInfoRepository
) {
    suspend operator fun invoke(metadata: String?) {
        try {
            if (metadata == null) return

            // Extract agreementId from metadata (JSON first, then key=value form)
            val agreementId = try {
                // JSON is tried first. If it parses but lacks agreementId, the result is null and
                // the call returns without trying the regex.
                val json = JSONObject(metadata)
                if (json.has("agreementId")) json.getString("agreementId") else null
            } catch (e: Exception) {
                // Reached only when parsing throws. For "{agreementId=abc, type=BOOST}" the group
                // captures "abc", stopping at the first comma or closing brace.
                val regex = "agreementId=([^,}]+)".toRegex()
                regex.find(metadata)?.groupValues?.get(1)?.trim()
            } ?: return

            val agreement = agreementRepository.getAgreementById(agreementId) ?: return
            
            if (agreement.quantity <= 0) return
            
            // The guard above keeps the divisor positive. An amount of 500 over quantity 4 gives a
            // unit price of 125.
            val unitPrice = agreement.amount / agreement.quantity
            
            val priceInfo = PriceInfo(
                UUID.randomUUID().toString(),
                agreement.productId ?: "unknown_product",
                agreement.productDetails,
                unitPrice,
                0.0,
                unitPrice,
                agreement.currency,
                System.currentTimeMillis(),
                null,
                agreement.region ?: agreement.deliveryPlace ?: "Unknown Location",
                "Collected",
                "Authenticated transaction price from a completed market agreement.",
                true,
                0,
                true,
                0.0,
                "Verified Supplier",
                "Verified Supplier",
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )

            priceInfoRepository.createPriceInfo(priceInfo)
            Log.i("HarvestPriceUseCase", "Harvested real transaction price of $unitPrice ${agreement.currency} for ${agreement.productDetails}")
            
        } catch (e: Exception) {
            Log.e("HarvestPriceUseCase", "Failed to harvest price: ${e.message}")
        }
    }
}
