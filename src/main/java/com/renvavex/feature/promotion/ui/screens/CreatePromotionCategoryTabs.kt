/*
 * Draws the Coupon, Boost and Notice tabs from the current CreatePromotionState. Each tab is
 * selected when promotionCategory equals its literal, and on click it sends ToggleCategory through
 * its own action class. Because uiState.value is read during composition, a category change in the
 * view model recomposes all three tabs.
 */
package com.renvavex.feature.promotion.ui.screens

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionState
import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionViewModel

@Composable
internal fun CreatePromotionCategoryTabs(
    uiState: State<CreatePromotionState>,
    viewModel: CreatePromotionViewModel
) {
    // Selection is an exact string match, so any category other than the three literals leaves no
    // tab selected.
    Tab(
        selected = uiState.value.promotionCategory == "COUPON",
        onClick = CreatePromotionCouponToggleAction(viewModel = viewModel),
        text = { Text("Coupon") }
    )
    Tab(
        selected = uiState.value.promotionCategory == "BOOST",
        onClick = CreatePromotionBoostToggleAction(viewModel = viewModel),
        text = { Text("Boost") }
    )
    Tab(
        selected = uiState.value.promotionCategory == "NOTICE",
        onClick = CreatePromotionNoticeToggleAction(viewModel = viewModel),
        text = { Text("Notice") }
    )
}
