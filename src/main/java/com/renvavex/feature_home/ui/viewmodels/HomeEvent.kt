/*
 * User actions the home screen sends: first load, refresh, and dismissing the promotion.
 */
package com.renvavex.feature_home.ui.viewmodels

sealed class HomeEvent {
    object LoadData : HomeEvent()
    object Refresh : HomeEvent()
    object DismissPromotion : HomeEvent()
}
