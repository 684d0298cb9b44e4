/*
 * No-argument callable that pops the current back stack entry and ignores popBackStack's Boolean
 * result.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController

private class HomeNavigationPopBack10(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
