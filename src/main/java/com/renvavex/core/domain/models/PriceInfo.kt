/*
 * Describes a product's price, with its validity window, seller details and two-decimal text
 * formatting of the base and total prices.
 */
package com.renvavex.core.domain.models

/**
 * A null validTo leaves the price with no end time, and basePrice and taxAmount default to 0.0
 * when omitted.
 */
data class PriceInfo(
    val id: String,
    val productId: String,
    val productName: String,
    val basePrice: Double = 0.0,
    val taxAmount: Double = 0.0,
    val price: Double,
    val currency: String,
    val validFrom: Long,
    val validTo: Long?,
    val location: String,
    val productType: String,
    val description: String,
    val isPaid: Boolean,
    val downloadCount: Int,
    val isCurrent: Boolean,
    val rating: Double? = null,
    val producerName: String? = null,
    val sellerName: String? = null,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Both helpers round to two decimals with the default locale, so 12.5 becomes "12.50",
     * possibly with a comma separator.
     */
    fun getFormattedBasePrice(): String = "%.2f".format(basePrice)
    fun getFormattedTotalPrice(): String = "%.2f".format(price)
}
