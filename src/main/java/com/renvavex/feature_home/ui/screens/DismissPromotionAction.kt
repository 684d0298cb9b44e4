/*
 * Wraps a HomeViewModel as a no-argument callback that sends HomeEvent.DismissPromotion on every
 * invocation.
 */
package com.renvavex.feature_home.ui.screens

import com.renvavex.feature_home.ui.viewmodels.HomeEvent
import com.renvavex.feature_home.ui.viewmodels.HomeViewModel

internal class DismissPromotionAction(
    private val viewModel: HomeViewModel
) : () -> Unit {
    override fun invoke() = viewModel.onEvent(HomeEvent.DismissPromotion)
}
