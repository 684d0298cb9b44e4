/*
 * Holds one calculateTerms result: the base amount, each rate with its derived amount, and both
 * payable totals.
 */
package com.renvavex.core.domain.utils

data class TaxResult(
    val baseAmount: Double,
    val vatRate: Double,
    val vatAmount: Double,
    val withholdingRate: Double,
    val withholdingAmount: Double,
    val platformFeeRate: Double,
    val platformFeeAmount: Double,
    val totalPayableByBuyer: Double,
    val netPayableToSupplier: Double
)
