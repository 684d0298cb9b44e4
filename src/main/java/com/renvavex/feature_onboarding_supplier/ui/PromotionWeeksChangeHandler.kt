/*
 * Callback that passes each new promotion week count to the supplier onboarding view model as a
 * PromotionWeeksChanged event, with no range check here.
 */
package com.renvavex.feature_onboarding_supplier.ui

import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingEvent
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel

private class PromotionWeeksChangeHandler(
    private val viewModel: SupplierOnboardingViewModel
) : (Int) -> Unit {
    override fun invoke(weeks: Int) {
        viewModel.onEvent(SupplierOnboardingEvent.PromotionWeeksChanged(weeks))
    }
}
