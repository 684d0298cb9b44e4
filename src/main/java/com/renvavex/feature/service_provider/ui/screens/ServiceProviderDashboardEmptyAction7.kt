/*
 * A stateless singleton function object whose invoke call returns Unit immediately.
 */
package com.renvavex.feature.service_provider.ui.screens

internal object ServiceProviderDashboardEmptyAction7 : () -> Unit {
    override fun invoke() = Unit
}
