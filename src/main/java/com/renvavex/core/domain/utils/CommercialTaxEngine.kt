/*
 * Computes the money split for a sale: calculateTerms picks a VAT rate from the tax treatment
 * mapped to the category's division code, adds withholding above a threshold and a platform fee,
 * and returns a TaxResult that formatBreakdown renders as text. Every rate is a fraction applied
 * to the same base amount.
 */
package com.renvavex.core.domain.utils

import com.renvavex.core.domain.constants.CategoryConstants
import com.renvavex.core.domain.constants.TaxTreatment

object CommercialTaxEngine {

    private const val STANDARD_VAT_RATE = 0.15          
    private const val WITHHOLDING_THRESHOLD = 10000.0   
    private const val WITHHOLDING_RATE = 0.02           
    private const val DEFAULT_PLATFORM_FEE_RATE = 0.02  

    fun calculateTerms(categoryId: String, amount: Double): TaxResult {
        val divisionCode = CategoryConstants.extractDivisionCode(categoryId)
        // Division codes missing from the mapping fall back to standard VAT.
        val taxTreatment = CategoryConstants.taxMapping[divisionCode] ?: TaxTreatment.STANDARD_VAT

        val applicableVatRate = when (taxTreatment) {
            TaxTreatment.STANDARD_VAT -> STANDARD_VAT_RATE
            TaxTreatment.ZERO_RATED, TaxTreatment.EXEMPT -> 0.0
        }
        val vatAmount = amount * applicableVatRate

        // The threshold is inclusive, so exactly 10000 is withheld; at standard VAT that amount
        // gives VAT 1500, withholding 200 and fee 200.
        val withholdingRate = if (amount >= WITHHOLDING_THRESHOLD) WITHHOLDING_RATE else 0.0
        val withholdingAmount = amount * withholdingRate

        val platformFeeAmount = amount * DEFAULT_PLATFORM_FEE_RATE
        
        val totalPayableByBuyer = amount + vatAmount
        // Withholding and the fee reduce only the supplier side, while the buyer pays base plus
        // VAT, so 10000 yields 11500 from the buyer and 9600 to the supplier.
        val netPayableToSupplier = amount - withholdingAmount - platformFeeAmount

        return TaxResult(
            baseAmount = amount,
            vatRate = applicableVatRate,
            vatAmount = vatAmount,
            withholdingRate = withholdingRate,
            withholdingAmount = withholdingAmount,
            platformFeeRate = DEFAULT_PLATFORM_FEE_RATE,
            platformFeeAmount = platformFeeAmount,
            totalPayableByBuyer = totalPayableByBuyer,
            netPayableToSupplier = netPayableToSupplier
        )
    }

    fun formatBreakdown(result: TaxResult): String {
        return """
            --- Financial Breakdown (ETB) ---
            Base Price: ${"%.2f".format(result.baseAmount)}
            VAT (${(result.vatRate * 100).toInt()}%): ${"%.2f".format(result.vatAmount)}
            Withholding (${(result.withholdingRate * 100).toInt()}%): -${"%.2f".format(result.withholdingAmount)}
            Renvavex Service Fee: -${"%.2f".format(result.platformFeeAmount)}
            ---------------------------------
            Total Payable to Supplier: ${"%.2f".format(result.netPayableToSupplier)}
            ---------------------------------
        """.trimIndent()
    }

    
    /**
     * Flat one percent of the requested amount, so 50000 gives 500.
     */
    fun calculateLoanReferralFee(amountRequested: Double): Double {
        return amountRequested * 0.01 
    }
}
