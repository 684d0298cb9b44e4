package com.renvavex.feature_products.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_products.ui.screens.ProductsScreen

/**
 * مدخل التنقل لشاشة المنتجات.
 */
object ComposableSingletonsProductsNavigationKt {
    /**
     * The user type is read from the session each time this destination composes, not fixed when
     * the navigation graph is built.
     */
    internal val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Users without a known type are shown the buyer view
        val userType = UserSession.userType
        ProductsScreen(userType ?: UserType.BUYER)
    }
}
