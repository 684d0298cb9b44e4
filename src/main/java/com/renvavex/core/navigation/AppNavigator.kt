package com.renvavex.core.navigation

import androidx.navigation.NavController
import javax.inject.Inject

/**
 * Centralized navigation manager
 */
class AppNavigator @Inject constructor() {
    /**
     * Null until setNavController is called and after clearNavController; every method here does
     * nothing while it is null.
     */
    private var navController: NavController? = null
    
    /**
     * Set the navigation controller
     */
    fun setNavController(navController: NavController) {
        this.navController = navController
    }
    
    /**
     * Navigate to a route
     */
    fun navigateToRoute(route: String) {
        navController?.navigate(route)
    }
    
    /**
     * Navigate up in the back stack
     */
    fun navigateUp() {
        navController?.navigateUp()
    }
    
    /**
     * Pop back stack to root
     */
    fun popToRoot() {
        // Returns without popping when no controller is set; inclusive=false keeps the start
        // destination on the stack.
        navController?.popBackStack(navController?.graph?.startDestinationId ?: return, false)
    }
    
    /**
     * Clear the navigation controller reference
     */
    fun clearNavController() {
        this.navController = null
    }
}
