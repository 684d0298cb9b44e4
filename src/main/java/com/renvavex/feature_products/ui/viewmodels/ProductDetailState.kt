package com.renvavex.feature_products.ui.viewmodels

import com.renvavex.core.domain.models.Product
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType

/**
 * State of a product's detail screen: the product and its seller, the viewer, and the dialogs and
 * results of the actions taken on it.
 */
data class ProductDetailState(
    val product: Product? = null,
    val seller: User? = null,
    val currentUserId: String? = null,
    val currentUserType: UserType? = null,
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val isSubscribedToCategory: Boolean = false,
    val showSubscriptionDialog: Boolean = false,
    val showAgreementPreview: Boolean = false,
    val showReportDialog: Boolean = false,
    val reportSubmitted: Boolean = false,
    val chatRoomId: String? = null,
    val aiResponse: String? = null
)
