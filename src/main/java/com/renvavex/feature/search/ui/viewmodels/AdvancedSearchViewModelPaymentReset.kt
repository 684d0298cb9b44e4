/*
 * A stateless reducer that ends the payment phase and starts exporting by clearing
 * isPaymentProcessing and setting isExporting, and it leaves any error in place.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal object AdvancedSearchViewModelPaymentReset : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            isPaymentProcessing = false,
            isExporting = true
        )
    }
}
