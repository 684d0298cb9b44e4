/*
 * A singleton zero-argument callback that does nothing and returns Unit when invoked.
 */
package com.renvavex.feature.service_provider.ui.screens

internal object ServiceProviderDashboardEmptyAction5 : () -> Unit {
    override fun invoke() = Unit
}
