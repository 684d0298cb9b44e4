/*
 * Immutable snapshot of the home screen: notifications, live products, subscription and user type,
 * plus loading and error flags. The defaults describe an empty buyer view with no promotion and
 * nothing dismissed.
 */
package com.renvavex.feature_home.ui.viewmodels

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.Promotion
import com.renvavex.core.domain.models.UserType

data class HomeState(
    val notifications: List<Notification> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val userType: UserType = UserType.BUYER,
    val liveProducts: List<Product> = emptyList(),
    val isSubscribed: Boolean = false,
    val nearbyPromotion: Promotion? = null,
    val promotionDismissed: Boolean = false
)
