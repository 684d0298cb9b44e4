/*
 * A shared do-nothing () -> Unit object; invoking it has no effect.
 */
package com.renvavex.feature.service_provider.ui.screens

internal object ServiceProviderDashboardEmptyAction6 : () -> Unit {
    override fun invoke() = Unit
}
