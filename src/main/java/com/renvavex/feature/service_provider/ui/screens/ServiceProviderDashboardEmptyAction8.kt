/*
 * A no-op callback object that fits any parameter typed () -> Unit.
 */
package com.renvavex.feature.service_provider.ui.screens

internal object ServiceProviderDashboardEmptyAction8 : () -> Unit {
    override fun invoke() = Unit
}
