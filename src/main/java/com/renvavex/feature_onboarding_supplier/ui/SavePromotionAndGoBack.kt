/*
 * Action that sends SavePromotion to the onboarding view model and then pops the back stack.
 * Because the event is sent first, the view model receives it before the screen leaves.
 */
package com.renvavex.feature_onboarding_supplier.ui

import androidx.navigation.NavController

import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingEvent
import com.renvavex.feature_onboarding_supplier.ui.viewmodels.SupplierOnboardingViewModel

private class SavePromotionAndGoBack(
    private val viewModel: SupplierOnboardingViewModel,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(SupplierOnboardingEvent.SavePromotion)
        navController.popBackStack()
    }
}
