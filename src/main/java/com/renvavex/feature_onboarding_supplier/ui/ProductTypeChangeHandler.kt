/*
 * Text-change callback that forwards each new product type value unchanged to the supplier
 * onboarding view model as a ProductTypeChanged event.
 */
package com.renvavex.feature_onboarding_supplier.ui

import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingEvent
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel

private class ProductTypeChangeHandler(
    private val viewModel: SupplierOnboardingViewModel
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        viewModel.onEvent(SupplierOnboardingEvent.ProductTypeChanged(newValue))
    }
}
