/*
 * Events the product promotion screen sends; Refresh asks the view model to reload.
 */
package com.renvavex.feature_onboarding_supplier.ui

sealed interface ProductPromotionEvent {
    object Refresh : ProductPromotionEvent
}
