/*
 * Click handler that navigates the NavController given at construction to the global search
 * destination by its route.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.navigation.NavController
import com.renvavex.core.navigation.MainDestination

/**
 * 导航到搜索页面的动作类
 */
internal class NavigateToSearchAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // 购物车跳转到搜索
        navController.navigate(MainDestination.GlobalSearch.route)
    }
}
