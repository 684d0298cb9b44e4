/*
 * Callback that pops the current entry off the held controller's back stack.
 */
package com.renvavex.feature_home.navigation

import androidx.navigation.NavHostController

class PopBackStack8(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
