/*
 * Adapts the navigation callback into a no-argument click handler passing null.
 */
package com.renvavex.feature_home.ui.screens

internal class InventoryClick(
    private val onNavigateToProductManagement: (String?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onNavigateToProductManagement(null)
    }
}
