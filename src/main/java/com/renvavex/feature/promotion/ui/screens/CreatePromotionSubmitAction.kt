/*
 * Click handler that sends the CreatePromotion event to the view model. The event carries no form
 * data, so whatever is submitted comes from the view model's side.
 */
package com.renvavex.feature.promotion.ui.screens

import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel

internal class CreatePromotionSubmitAction(private val viewModel: CreatePromotionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(CreatePromotionEvent.CreatePromotion)
    }
}
