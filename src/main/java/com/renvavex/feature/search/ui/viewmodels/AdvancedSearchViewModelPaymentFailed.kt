/*
 * A stateless reducer, held as a single object, that stops exporting and sets a fixed error text;
 * other fields, including isPaymentProcessing, keep their values.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

// Payment failed or cancelled
internal object AdvancedSearchViewModelPaymentFailed : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            error = "Payment failed or cancelled",
            isExporting = false
        )
    }
}
