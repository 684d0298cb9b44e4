/*
 * Turns stored agreement entities into the flat display strings the UI shows, either one at a time
 * or as a list mapped through toDisplay.
 */
package com.renvavex.feature.agreement.data.mapping

import com.renvavex.core.database.entities.AgreementEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * SimpleDateFormat keeps mutable state and is not thread-safe, so every use below locks on this
 * one shared instance.
 */
private val dateFormatter = SimpleDateFormat("MMM dd, yyyy", Locale.US)

fun AgreementEntity.toDisplay(): AgreementDisplay {
    // The title always ends in "...", even for short details: "Rice" becomes "Agreement: Rice...".
    return AgreementDisplay(
        id = this.id,
        displayTitle = "Agreement: ${this.productDetails.take(30)}...",
        status = this.status,
        amount = "ETB ${this.amount}",
        productSummary = this.productDetails,
        signedStatus = when {
            // Both flags are checked first, because otherwise a fully signed agreement would match
            // the buyer branch.
            this.signedByBuyer && this.signedBySupplier -> "Fully Signed"
            this.signedByBuyer -> "Buyer Signed"
            this.signedBySupplier -> "Supplier Signed"
            else -> "Pending Signature"
        },
        createdDate = synchronized(dateFormatter) { dateFormatter.format(Date(this.createdAt)) }
    )
}

// Helper for list mapping
fun List<AgreementEntity>.toDisplayList(): List<AgreementDisplay> {
    return this.map { it.toDisplay() }
}
