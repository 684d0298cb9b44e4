/*
 * Shows the title for the chosen category. BOOST gives "Pay & Boost" and NOTICE gives "Post
 * Notice". Any other value, including "COUPON", falls back to "Create Coupon".
 */
package com.renvavex.feature.promotion.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.promotion.ui.viewmodels.CreatePromotionState

@Composable
internal fun CreatePromotionTitle(uiState: State<CreatePromotionState>) {
    Text(
        when (uiState.value.promotionCategory) {
            "BOOST" -> "Pay & Boost"
            "NOTICE" -> "Post Notice"
            else -> "Create Coupon"
        }
    )
}
