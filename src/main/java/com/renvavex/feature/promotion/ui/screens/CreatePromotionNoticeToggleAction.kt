/*
 * Click handler that sends ToggleCategory("NOTICE") to the view model; CreatePromotionCategoryTabs
 * uses it for the Notice tab's onClick.
 */
package com.renvavex.feature.promotion.ui.screens

import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionEvent
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel

internal class CreatePromotionNoticeToggleAction(private val viewModel: CreatePromotionViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(CreatePromotionEvent.ToggleCategory("NOTICE"))
    }
}
