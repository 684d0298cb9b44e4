package com.renvavex.feature.agreement.data.mapping

// A flattened model for the UI to consume.
data class AgreementDisplay(
    val id: String,
    val displayTitle: String,       // computed per-agreement
    val status: String,
    val amount: String,             // Formatted, e.g., "ETB 1200.0"
    val productSummary: String,     // Full product details
    val signedStatus: String,       // "Pending Signature", "Fully Signed"
    val createdDate: String
)
