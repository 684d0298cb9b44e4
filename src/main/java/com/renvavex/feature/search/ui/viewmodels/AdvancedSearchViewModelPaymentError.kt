/*
 * Builds a reducer from a caught exception that stops exporting and stores an error made of
 * "Payment error: " followed by the exception's message.
 */
package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelPaymentError(
    private val e: Exception
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // When the message is null, the template puts the text null after the prefix.
        return it.copy(
            error = "Payment error: ${e.message}",
            isExporting = false
        )
    }
}
